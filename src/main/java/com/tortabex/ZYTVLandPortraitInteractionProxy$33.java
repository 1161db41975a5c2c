/*
 * Click handler for the gift tab. It marks the gift page active, shows fl_gift and hides
 * fl_my_package, resets the count to 1, and selects the first gift of mGiftList, loading its
 * picture into the preview.
 */
package com.tortabex;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

class ZYTVLandPortraitInteractionProxy$33
  implements View.OnClickListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$33(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void onClick(View view)
  {
    this.proxy.isGiftPage = true;
    this.proxy.fl_gift.setVisibility(View.VISIBLE);
    this.proxy.fl_my_package.setVisibility(View.GONE);
    this.proxy.p_currentSelectedNum = 1;
    this.proxy.p_selected_gift_num_text.setText("1");
    // Requires mGiftList to hold at least one gift, or get(0) throws.
    this.proxy.currentGift = this.proxy.mGiftList.get(0);
    ImageLoader.getInstance().displayImage(this.proxy.mGiftList.get(0).getPicture(), this.proxy.p_current_selected_gift, this.proxy.options);
  }
}
