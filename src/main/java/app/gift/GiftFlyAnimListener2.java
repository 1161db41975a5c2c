package app.gift;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import app.animation.Animator2;

class GiftFlyAnimListener2 implements Animator2.AnimatorListener2 {

    final GiftItemClickListener3 parent;

    @Override
    public void onAnimationCancel(Animator2 animation) {
        parent.dialog.portraitAnimImg.setVisibility(View.GONE);
    }

    /**
     * Lands the selected gift in the current-gift slot. The index is read when the animation ends,
     * so a tap during the flight shows the newer selection. Cancel only hides the image.
     */
    @Override
    public void onAnimationEnd(Animator2 animation) {
        parent.dialog.portraitAnimImg.setVisibility(View.GONE);
        ImageLoader
                .getInstance()
                .displayImage(
                        parent.dialog.giftList
                                .get(parent.dialog.portraitPropIndex)
                                .getPicture(),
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

    GiftFlyAnimListener2(GiftItemClickListener3 giftitemclicklistener3) {
        parent = giftitemclicklistener3;
    }
}
