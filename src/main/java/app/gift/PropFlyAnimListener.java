package app.gift;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import app.animation.Animator2;

class PropFlyAnimListener implements Animator2.AnimatorListener2 {
    final PropItemClickListener parent;

    @Override
    public void onAnimationCancel(Animator2 animation) {
        parent.dialog.portraitAnimImg.setVisibility(View.GONE);
    }

    /**
     * Lands the selected prop in the current-gift slot. The index is read when the animation ends,
     * so a tap during the flight shows the newer selection. Cancel only hides the image.
     */
    @Override
    public void onAnimationEnd(Animator2 animation) {
        parent.dialog.portraitAnimImg.setVisibility(View.GONE);
        ImageLoader.getInstance()
                .displayImage(
                        parent.dialog.propList
                                .get(parent.dialog.portraitPropIndex)
                                .getPictureUrl(),
                        parent.dialog.portraitCurrentGiftImg,
                        parent.dialog.imageOptions);
    }

    @Override
    public void onAnimationRepeat(Animator2 animation) {
    }

    @Override
    public void onAnimationStart(Animator2 animation) {
        parent.dialog.portraitAnimImg.setVisibility(View.VISIBLE);
    }

    PropFlyAnimListener(PropItemClickListener propitemclicklistener) {
        parent = propitemclicklistener;
    }

}
