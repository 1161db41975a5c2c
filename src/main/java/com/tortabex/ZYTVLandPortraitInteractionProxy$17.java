/*
 * Animation listener that acts only when the animation ends, setting the gift window GONE and
 * restoring the views hidden while it was open.
 */
package com.tortabex;

import android.view.View;
import android.view.animation.Animation;

class ZYTVLandPortraitInteractionProxy$17
  implements Animation.AnimationListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$17(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  /**
   * Reverses ZYTVLandPortraitInteractionProxy$30.onAnimationStart: page scrolling is allowed again
   * and the chat list, bottom buttons and bubbling view are shown.
   */
  public void onAnimationEnd(Animation animation)
  {
    this.proxy.player_gift_window.setVisibility(View.GONE);
    this.proxy.mOwner.setPlayerPageCanScroller(true);
    this.proxy.chat_content_list.setVisibility(View.VISIBLE);
    this.proxy.rl_bottom_btns.setVisibility(View.VISIBLE);
    this.proxy.bubbling.setVisibility(View.VISIBLE);
  }

  public void onAnimationRepeat(Animation animation)
  {
  }

  public void onAnimationStart(Animation animation)
  {
  }
}
