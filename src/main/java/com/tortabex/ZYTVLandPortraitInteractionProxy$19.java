/*
 * Drives the breathing lamp from BarrelView state: on "running" the lamp is shown and its
 * animation restarts, and any other state stops the animation and hides the lamp.
 */
package com.tortabex;

import android.view.View;

import util.BarrelView;
import app.common.StringUtil;

class ZYTVLandPortraitInteractionProxy$19
  implements BarrelView.BarrelStateListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$19(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void barrelState(String state)
  {
    if (StringUtil.isEqual(state, "running"))
    {
      // Cancelling before start means a repeated running state restarts the animation from the
      // beginning.
      this.proxy.breathingAnimation.cancel();
      this.proxy.iv_breathing_lamp.setVisibility(View.VISIBLE);
      this.proxy.breathingAnimation.start();
      return;
    }
    this.proxy.breathingAnimation.cancel();
    this.proxy.iv_breathing_lamp.setVisibility(View.GONE);
  }
}
