/*
 * Back-button click handler: when the proxy holds an adUtil, the back action goes to it; otherwise
 * the exit window is shown for the owner's fromPage.
 */
package com.tortabex;

import android.view.View;

class ZYTVLandPortraitInteractionProxy$3
  implements View.OnClickListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$3(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void onClick(View view)
  {
    if (this.proxy.adUtil != null)
    {
      this.proxy.adUtil.handleBack();
      return;
    }
    this.proxy.showExitWindow(this.proxy.mOwner.fromPage);
  }
}
