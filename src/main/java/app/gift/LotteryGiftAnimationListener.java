/*
 * Shows the flying image when the lottery prop animation starts and hides it when the animation is
 * cancelled or ends. At the end it also loads the selected propList entry's picture URL into the
 * landscape current-gift slot.
 */
package app.gift;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.animation.Animator;

class LotteryGiftAnimationListener implements Animator.AnimatorListener {

	final LotteryGiftItemClickListener owner;

	LotteryGiftAnimationListener(LotteryGiftItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		owner.owner.landscapeAnimImg.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		owner.owner.landscapeAnimImg.setVisibility(View.GONE);
		// Unlike GiftFlyAnimationListener, the picture comes from propList, so landscapePropIndex
		// must index that list when the flight finishes.
		ImageLoader.getInstance().displayImage(GiftWindow.propList.get(owner.owner.landscapePropIndex).getPictureUrl(), 
				owner.owner.landscapeCurrentGiftImg, owner.owner.imageOptions);
	}
	@Override
	public void onAnimationRepeat(Animator animation) {

	}

	@Override
	public void onAnimationStart(Animator animation) {
		owner.owner.landscapeAnimImg.setVisibility(View.VISIBLE);
	}

}
