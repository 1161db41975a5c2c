/*
 * Runs on the UI thread to start a 300 ms platform fade_out animation on the target view,
 * attaching a FadeOutListener that removes the view when it ends; a null target does nothing.
 */
package com.landeza.danmaku;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class FadeOutTask implements Runnable {
    final FadeOutRunnable owner;

    FadeOutTask(FadeOutRunnable fadeOutRunnable) {
        super();
        owner = fadeOutRunnable;
    }

    @Override
    public void run() {
        if (this.owner.target != null) {
            Animation ani = AnimationUtils.loadAnimation(owner.context, android.R.anim.fade_out);
            ani.setDuration(300);
            ani.setAnimationListener(new FadeOutListener(this));
            this.owner.target.startAnimation(ani);
        }
    }
}
