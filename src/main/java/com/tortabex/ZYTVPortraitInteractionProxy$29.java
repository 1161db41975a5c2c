package com.tortabex;

import android.view.View;
import android.view.animation.Animation;

class ZYTVPortraitInteractionProxy$29 implements Animation.AnimationListener {
    final ZYTVPortraitInteractionProxy this$0;

    ZYTVPortraitInteractionProxy$29(ZYTVPortraitInteractionProxy proxy) {
        this$0 = proxy;
    }

    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * The reward view becomes VISIBLE as the animation starts, so the animation is seen.
     */
    public void onAnimationStart(Animation animation) {
        this$0.player_rewards.setVisibility(View.VISIBLE);
    }
}
