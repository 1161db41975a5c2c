package com.tortabex;

import android.view.View;
import android.view.animation.Animation;

/**
 * Animation listener that makes the reward view and its mask visible when the animation starts, so
 * both appear with its first frame; end and repeat do nothing.
 */
class ZYTVVideoPlayerActivity$35 implements Animation.AnimationListener {
  final ZYTVVideoPlayerActivity activity;

  ZYTVVideoPlayerActivity$35(ZYTVVideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animation animation) {}

  @Override
  public void onAnimationRepeat(Animation animation) {}

  @Override
  public void onAnimationStart(Animation animation) {
    activity.player_rewards.setVisibility(View.VISIBLE);
    activity.player_mask.setVisibility(View.VISIBLE);
  }
}
