/*
 * Final step of the fade-out chain: when the fade animation ends, removes the target view from the
 * compound view's layout and then from its visibleViews list, reaching both through FadeOutTask
 * and FadeOutRunnable. Start and repeat events are ignored.
 */
package com.landeza.danmaku;

import android.view.animation.Animation;

class FadeOutListener implements Animation.AnimationListener {
    final FadeOutTask owner;

    FadeOutListener(FadeOutTask fadeOutTask) {
        super();
        owner = fadeOutTask;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.owner.owner.view.removeView(this.owner.owner.target);
        this.owner.owner.view.visibleViews.remove(this.owner.owner.target);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
