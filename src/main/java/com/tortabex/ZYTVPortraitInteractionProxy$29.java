/*
 * Makes the reward view visible as soon as its animation starts, so the view appears in step with
 * the animation. The end and repeat events are ignored.
 */
package com.tortabex;

import android.view.View;
import android.view.animation.Animation;

class ZYTVPortraitInteractionProxy$29 implements Animation.AnimationListener {
    final ZYTVPortraitInteractionProxy proxy;

    ZYTVPortraitInteractionProxy$29(ZYTVPortraitInteractionProxy proxy) {
        this.proxy = proxy;
    }

    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        proxy.player_rewards.setVisibility(View.VISIBLE);
    }
}
