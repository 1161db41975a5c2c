/*
 * Tracks the landscape fly animation started by LandscapeGiftItemClickListener. It shows the
 * flying image when the animation starts and hides it when the animation ends or is cancelled. At
 * the end it also loads the selected gift's picture into the current-gift slot.
 */
package app.gift;

import android.view.View;

import android.animation.Animator;
import com.nostra13.universalimageloader.core.ImageLoader;

class GiftFlyAnimationListener implements Animator.AnimatorListener {

	final LandscapeGiftItemClickListener owner;

	GiftFlyAnimationListener(LandscapeGiftItemClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationCancel(Animator animation) {
		owner.owner.landscapeAnimImg.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		owner.owner.landscapeAnimImg.setVisibility(View.GONE);
		// The index is read when the animation ends, so a selection changed during the 300 ms
		// flight decides which picture is shown.
		ImageLoader.getInstance().displayImage(owner.owner.giftList.get(owner.owner.landscapePropIndex).getPicture(), 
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
