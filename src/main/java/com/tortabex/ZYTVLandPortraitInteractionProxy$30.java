package com.tortabex;

import android.view.animation.Animation;

class ZYTVLandPortraitInteractionProxy$30
  implements Animation.AnimationListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$30(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void onAnimationEnd(Animation animation)
  {
  }

  public void onAnimationRepeat(Animation animation)
  {
  }

  /**
   * Changes are made at animation start, so the gift window appears at once while the chat list,
   * bottom buttons and bubbling view are hidden. Page scrolling is locked.
   */
  public void onAnimationStart(Animation animation)
  {
    this.proxy.player_gift_window.setVisibility(0);
    this.proxy.mOwner.setPlayerPageCanScroller(false);
    this.proxy.chat_content_list.setVisibility(8);
    this.proxy.rl_bottom_btns.setVisibility(8);
    this.proxy.bubbling.setVisibility(8);
  }
}
