/*
 * Click handler for the package tab: it marks the gift page inactive, swaps the two frames, clears
 * currentPackage and sets the shown count to 0.
 */
package com.tortabex;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

class ZYTVLandPortraitInteractionProxy$34
  implements View.OnClickListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$34(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void onClick(View view)
  {
    this.proxy.isGiftPage = false;
    this.proxy.fl_gift.setVisibility(View.GONE);
    this.proxy.fl_my_package.setVisibility(View.VISIBLE);
    this.proxy.currentPackage = null;
    this.proxy.p_currentSelectedNum = 0;
    this.proxy.p_selected_gift_num_text.setText("0");
    // Called with an empty URI rather than a gift's picture, since currentPackage was just cleared
    // and no package item is chosen yet.
    ImageLoader.getInstance().displayImage("", this.proxy.p_current_selected_gift, this.proxy.options);
  }
}
