/*
 * Animation listener that prepares the screen as soon as the animation starts: the gift window
 * becomes visible, player page scrolling is turned off, and the chat list, bottom buttons and
 * bubbling view are hidden.
 */
package com.tortabex;

import android.view.View;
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
   * Acting on start rather than end makes the gift window visible while it animates;
   * ZYTVLandPortraitInteractionProxy$17 undoes these steps when its animation ends.
   */
  public void onAnimationStart(Animation animation)
  {
    this.proxy.player_gift_window.setVisibility(View.VISIBLE);
    this.proxy.mOwner.setPlayerPageCanScroller(false);
    this.proxy.chat_content_list.setVisibility(View.GONE);
    this.proxy.rl_bottom_btns.setVisibility(View.GONE);
    this.proxy.bubbling.setVisibility(View.GONE);
  }
}
