/*
 * Editor action listener that sends the danmaku through the proxy when the keyboard's action id is
 * 4.
 */
package com.tortabex;

import android.view.KeyEvent;
import android.widget.TextView;

class ZYTVLandPortraitInteractionProxy$12
  implements TextView.OnEditorActionListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$12(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public boolean onEditorAction(TextView view, int actionId, KeyEvent event)
  {
    // 4 is the IME "send" action
    if (actionId == 4)
      this.proxy.sendDanmaku();
    // Returning false leaves the action unconsumed, so the editor's default handling still runs.
    return false;
  }
}
