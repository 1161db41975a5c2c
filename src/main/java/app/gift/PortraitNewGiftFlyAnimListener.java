/*
 * Listener for the fly animation of a tapped gift: the flying image is visible while the animation
 * runs, and when it finishes the selected gift's picture fills the current-gift slot.
 */
package app.gift;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.animation.Animator;

class PortraitNewGiftFlyAnimListener implements Animator.AnimatorListener {

    final PortraitNewGiftItemClickListener parent;

    @Override
    public void onAnimationCancel(Animator animation) {
        parent.window.portraitAnimImg.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        parent.window.portraitAnimImg.setVisibility(View.GONE);
        // portraitPropIndex is read only when the animation ends, so it must still be a valid
        // index into giftList at that point. A cancelled animation only hides the image and leaves
        // the slot unchanged.
        ImageLoader
                .getInstance()
                .displayImage(
                        parent.window.giftList
                                .get(parent.window.portraitPropIndex)
                                .getPicture(),
                        parent.window.portraitCurrentGiftImg,
                        parent.window.imageOptions);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationStart(Animator animation) {
        parent.window.portraitAnimImg.setVisibility(View.VISIBLE);
    }

    PortraitNewGiftFlyAnimListener(PortraitNewGiftItemClickListener giftitemclicklistener3) {
        parent = giftitemclicklistener3;
    }
}
