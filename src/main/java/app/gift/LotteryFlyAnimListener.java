package app.gift;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import app.anim.Animator2;

/**
 * Prop version of GiftFlyAnimListener. It reads images from GiftWindow.propList.
 */
class LotteryFlyAnimListener implements Animator2.AnimatorListener {

    final LotteryItemClickListener parent;

    LotteryFlyAnimListener(LotteryItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator2 animator2) {
        parent.host.portraitAnimImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator2 animator2) {
        parent.host.portraitAnimImg.setVisibility(View.GONE);
        // portraitPropIndex is read when the animation ends and must still be a valid index into
        // propList.
        ImageLoader.getInstance().displayImage(GiftWindow.propList.get(parent.host.portraitPropIndex).getPictureUrl(), parent.host.portraitCurrentGiftImg, parent.host.imageOptions);
    }

    @Override
    public void onAnimationCancel(Animator2 animator2) {
        // A cancelled flight hides the image without updating the selected-prop image.
        parent.host.portraitAnimImg.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator2 animator2) {

    }
}
