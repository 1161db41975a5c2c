/*
 * Makes player_rewards and player_mask visible as soon as the animation this listener is set on
 * starts, so they appear with it. End and repeat events are left empty.
 */
package com.tortabex;

import android.view.View;
import android.view.animation.Animation;

class ZYTVLandPlayerActivity$55 implements Animation.AnimationListener {
    final ZYTVLandPlayerActivity activity;

    ZYTVLandPlayerActivity$55(ZYTVLandPlayerActivity activity) {
        this.activity = activity;
    }

    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationStart(Animation animation) {
        activity.player_rewards.setVisibility(View.VISIBLE);
        activity.player_mask.setVisibility(View.VISIBLE);
    }
}
