/*
 * Click listener that sends the current danmaku via the proxy's sendDanmaku, the same path the
 * editor action listener uses.
 */
package com.tortabex;

import android.view.View;

class ZYTVLandPortraitInteractionProxy$13
  implements View.OnClickListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$13(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void onClick(View view)
  {
    this.proxy.sendDanmaku();
  }
}
