/*
 * Popup dismiss listener that sets the owner's popup_window_mask to GONE, so the mask is cleared
 * whenever that popup closes.
 */
package com.tortabex;

import android.view.View;
import android.widget.PopupWindow;

class ZYTVLandPortraitInteractionProxy$20
  implements PopupWindow.OnDismissListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$20(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void onDismiss()
  {
    this.proxy.mOwner.popup_window_mask.setVisibility(View.GONE);
  }
}
