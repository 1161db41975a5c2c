/*
 * Portrait counterpart of GiftCountClickListener, branching on portraitNumEntryMode, which
 * GiftPagerChangeListener sets from the current page. In mode 0 the chosen giftList entry must
 * exist and not be flagged isBackRmb, and nothing happens while the keyboard is visible. Otherwise
 * the field fades in, and GiftToggleAnimationListener finishes the reveal. In other modes the
 * chosen propList entry is checked instead, the count is reset to zero and the keyboard replaces
 * the field.
 */
package app.gift;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import app.common.DeviceInfo;
import app.common.ToastUtil;
import app.common.StringUtil;
import com.landeza.R;

class GiftToggleClickListener implements View.OnClickListener {

    final GiftWindow owner;

    GiftToggleClickListener(GiftWindow owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.portraitNumEntryMode == 0) {
            // -1 is the no-selection value that GiftPagerChangeListener stores when a page other
            // than the first is selected.
            if (this.owner.portraitPropIndex == -1) {
                ToastUtil.showToast(this.owner.context, "请选择礼物");
                return;
            } else if (this.owner.giftList.get(this.owner.portraitPropIndex).isBackRmb()) {
                ToastUtil.showToast(this.owner.context, "这个礼物一次只能赠送一个哟..");
                return;
            } else if (this.owner.portraitKeyboard.getVisibility() == View.VISIBLE) {
                return;
            } else {
                Animation inget = AnimationUtils.loadAnimation(DeviceInfo.getInstance().getAppContext(), R.anim.select_gift_num_window_anim_fade_in);
                this.owner.portraitNumField.startAnimation(inget);
                inget.setAnimationListener(new GiftToggleAnimationListener(this));
                return;
            }
        }
        if (this.owner.portraitPropIndex == -1) {
            ToastUtil.showToast(this.owner.context, "请选择礼物");
        } else if (StringUtil.isEqual("1427966874087", GiftWindow.propList.get(this.owner.portraitPropIndex).getPropId())) {
            // this prop may only be used one at a time
            ToastUtil.showToast(this.owner.context, "这个道具一次只能使用一个哟..");
        } else {
            this.owner.portraitNumText.setText("");
            this.owner.portraitKeyboard.setVisibility(View.VISIBLE);
            this.owner.portraitNumField.setVisibility(View.GONE);
            // A zero count makes sending wait for a typed number.
            this.owner.portraitSelectedNum = 0;
            // Clearing the flag keeps GiftWindowTouchListener from treating the field as still
            // open.
            this.owner.portraitNumFieldShown = false;
        }
    }

}
