/*
 * Shows the flying gift image while PortraitGiftItemClickListener's selection animation runs, and
 * hides it on end or cancel. A normal end also loads the selected gift's picture from
 * host.giftList into the current-gift image, while a cancel leaves that image unchanged.
 */
package app.gift;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import android.animation.Animator;

class PortraitGiftFlyAnimListener implements Animator.AnimatorListener {

    final PortraitGiftItemClickListener parent;

    PortraitGiftFlyAnimListener(PortraitGiftItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animator2) {
        parent.host.portraitAnimImg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator2) {
        parent.host.portraitAnimImg.setVisibility(View.GONE);
        ImageLoader.getInstance().displayImage(parent.host.giftList.get(parent.host.portraitPropIndex).getPicture(), parent.host.portraitCurrentGiftImg, parent.host.imageOptions);
    }

    @Override
    public void onAnimationCancel(Animator animator2) {
        parent.host.portraitAnimImg.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animator2) {

    }
}
