/*
 * Touch listener that closes the proxy's gift window when it exists and is visible, without
 * consuming the touch.
 */
package com.tortabex;

import android.view.MotionEvent;
import android.view.View;

class ZYTVLandPortraitInteractionProxy$1
  implements View.OnTouchListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$1(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public boolean onTouch(View view, MotionEvent event)
  {
    if ((this.proxy.player_gift_window != null) && (this.proxy.player_gift_window.getVisibility() == View.VISIBLE))
      this.proxy.hideGiftWindow();
    // Returning false lets the touched view and its parents still handle the event as usual.
    return false;
  }
}
