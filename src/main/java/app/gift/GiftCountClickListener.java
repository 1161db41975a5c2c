/*
 * Handles a click on the landscape quantity control, branching on landscapeNumEntryMode. In mode 0
 * it requires a selected giftList entry that is not flagged isBackRmb, then fades in the preset
 * quantity field; GiftCountAnimationListener completes that reveal. In any other mode it checks
 * the selected GiftWindow.propList entry instead, then opens the numeric keyboard in place of the
 * field and resets the count to zero.
 */
package app.gift;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.common.DeviceInfo;
import app.common.ToastUtil;
import app.common.StringUtil;
import com.landeza.R;

class GiftCountClickListener implements View.OnClickListener {

	final GiftWindow owner;
	
	GiftCountClickListener(GiftWindow owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		// Index -1 means nothing is selected; any other value indexes giftList in mode 0 and
		// propList otherwise.
		if (owner.landscapeNumEntryMode == 0) {
			if (owner.landscapePropIndex == -1) {
				ToastUtil.showToast(owner.context, "请选择礼物");
				return;
			} else if (owner.giftList.get(owner.landscapePropIndex).isBackRmb()) {
				ToastUtil.showToast(owner.context, "这个礼物一次只能赠送一个哟..");
				return;
			} else if (owner.landscapeKeyboard.getVisibility() == View.VISIBLE) {
				// While the keyboard is visible no fade-in is started.
				return;
			} else {
				Animation inget = AnimationUtils.loadAnimation(DeviceInfo.getInstance().getAppContext(), R.anim.select_gift_num_window_anim_fade_in);
				owner.landscapeNumField.startAnimation(inget);
				inget.setAnimationListener(new GiftCountAnimationListener(this));
				return;
			}
		}
		if (owner.landscapePropIndex == -1) {
			ToastUtil.showToast(owner.context, "请选择礼物");
		} else if (StringUtil.isEqual("1427966874087", GiftWindow.propList.get(owner.landscapePropIndex).getPropId())) {
			// this prop may only be used one at a time
			ToastUtil.showToast(owner.context, "这个道具一次只能使用一个哟..");
		} else {
			owner.landscapeNumText.setText("");
			owner.landscapeKeyboard.setVisibility(View.VISIBLE);
			owner.landscapeNumField.setVisibility(View.GONE);
			// A zero count makes LandscapeSendGiftClickListener refuse to send until a number is
			// typed.
			owner.landscapeSelectedNum = 0;
			owner.landscapeShown = false;
		}
	}

}
