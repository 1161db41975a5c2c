/*
 * Shows the flying prop image while LotteryItemClickListener's selection animation runs, and hides
 * it on end or cancel. Only a normal end loads the selected prop's picture into the current-item
 * image; a cancel leaves that image unchanged.
 */
package app.gift;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.animation.Animator;

/**
 * Prop version of PortraitGiftFlyAnimListener. It reads images from GiftWindow.propList.
 */
class LotteryFlyAnimListener implements Animator.AnimatorListener {

    final LotteryItemClickListener parent;

    LotteryFlyAnimListener(LotteryItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animator2) {
        parent.host.portraitAnimImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator2) {
        parent.host.portraitAnimImg.setVisibility(View.GONE);
        // The index is read when the animation ends, not when it starts, so the picture shown is
        // whichever prop is selected at that moment.
        ImageLoader.getInstance().displayImage(GiftWindow.propList.get(parent.host.portraitPropIndex).getPictureUrl(), parent.host.portraitCurrentGiftImg, parent.host.imageOptions);
    }

    @Override
    public void onAnimationCancel(Animator animator2) {
        parent.host.portraitAnimImg.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animator2) {

    }
}
