/*
 * Popup dismiss listener that hides the soft keyboard through the proxy whenever the popup it is
 * attached to closes.
 */
package com.tortabex;

import android.widget.PopupWindow;

class ZYTVLandPortraitInteractionProxy$14
  implements PopupWindow.OnDismissListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$14(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void onDismiss()
  {
    this.proxy.hideSoftKeyboard();
  }
}
