/*
 * Handles a tap on a landscape gift cell. With the keyboard open the tap only closes it and resets
 * the count to 1. Otherwise a new gift is selected with a count of 1, and tapping the selected
 * gift again adds one unless it is flagged isBackRmb. The picture then flies from the last touch
 * point to a target worked out from the display height and dimension resources.
 * GiftFlyAnimationListener shows it in the current-gift slot when the flight ends.
 */
package app.gift;

import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import app.common.ToastUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;

class LandscapeGiftItemClickListener implements AdapterView.OnItemClickListener {
	
	final GiftWindow owner;
	
	LandscapeGiftItemClickListener(GiftWindow owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// An open keyboard takes priority: the tap closes it without changing landscapePropIndex
		// or starting an animation.
		if (owner.landscapeKeyboard.getVisibility() == View.VISIBLE) {
			owner.landscapeKeyboard.setVisibility(View.GONE);
			owner.landscapeNumText.setText("1");
			owner.landscapeSelectedNum = 1;
		} else {
			if (position == owner.landscapePropIndex) {
				if (owner.giftList.get(owner.landscapePropIndex).isBackRmb()) {
					ToastUtil.showToast(owner.context, "这个礼物一次只能赠送一个哟..");
				} else {
					// Each repeat tap on the same cell adds exactly one; there is no upper bound
					// here.
					owner.landscapeSelectedNum++;
					owner.landscapeNumText.setText(owner.landscapeSelectedNum + "");
				}
			} else {
				owner.landscapePropIndex = position;
				owner.landscapeSelectedNum = 1;
				owner.landscapeNumText.setText("1");
			}
			try {
				ImageLoader.getInstance().displayImage(owner.giftList.get(owner.landscapePropIndex).getPicture(), owner.landscapeAnimImg, owner.imageOptions);
				owner.landscapeAnimImg.setX(owner.touchX);
				owner.landscapeAnimImg.setY(owner.touchY);
				Display display = ((Activity) owner.context).getWindowManager().getDefaultDisplay();
				int h = display.getHeight();
				// Example: with a display height of 1080 px, a bottom margin of 40 px and a title
				// height of 60 px, the image lands at y = 980.
				int y = h - owner.context.getResources().getDimensionPixelSize(R.dimen.gift_fly_anim_magin_bottom_landscape)
						- owner.context.getResources().getDimensionPixelSize(R.dimen.gift_window_title_landscape_height);
				int x = owner.context.getResources().getDimensionPixelSize(R.dimen.gift_fly_anim_margin_left);
				AnimatorSet animatorSet = new AnimatorSet();
				// Rotation and both translations run together for 300 ms, starting from the
				// coordinates recorded by GiftWindowTouchListener.
				animatorSet.playTogether(ObjectAnimator.ofFloat(owner.landscapeAnimImg, "rotation", 0.0F, 360.0F), 
						ObjectAnimator.ofFloat(owner.landscapeAnimImg, "translationX", owner.touchX, x),
						ObjectAnimator.ofFloat(owner.landscapeAnimImg, "translationY", owner.touchY, y));
				animatorSet.addListener(new GiftFlyAnimationListener(this));
				animatorSet.setDuration(300L).start();
			} catch (Exception e) {
				owner.landscapeAnimImg.setVisibility(View.GONE);
				ImageLoader.getInstance().displayImage(owner.giftList.get(owner.landscapePropIndex).getPicture(), 
						owner.landscapeCurrentGiftImg, owner.imageOptions);
			}
		}
	}

}
