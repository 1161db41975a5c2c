/*
 * Click listener that opens the danmaku editor by calling the proxy's showDanmakuEdit.
 */
package com.tortabex;

import android.view.View;

class ZYTVLandPortraitInteractionProxy$2
  implements View.OnClickListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$2(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void onClick(View view)
  {
    this.proxy.showDanmakuEdit();
  }
}
