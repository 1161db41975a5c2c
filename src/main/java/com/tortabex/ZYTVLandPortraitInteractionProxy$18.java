/*
 * Handles a BarrelView request to send the beer gift. After a fast-click guard it asks the proxy
 * for the beer gift; if one is available it opens the gift window on the gift tab, preset to that
 * gift with a quantity of 1.
 */
package com.tortabex;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import util.BarrelView;
import app.common.NetworkUtil;
import app.common.ToastUtil;

class ZYTVLandPortraitInteractionProxy$18
  implements BarrelView.GiftSendListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$18(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void sendBeerGift()
  {
    if (!NetworkUtil.isFastClick())
    {
      // Runs before the null check, so beerGift is read after getBeerGift has run; a null there
      // brings only a toast and leaves the window closed.
      this.proxy.getBeerGift();
      if (this.proxy.beerGift == null)
      {
        ToastUtil.showToast(this.proxy.mOwner, "礼物数据正在准备中,请稍后再试");
      }
      else
      {
        // The window is shown first, then the selection is reset: currentGift, a count of 1 in
        // both the text view and et_num, and the gift tab checked with the package frame hidden.
        this.proxy.showGiftWindow();
        this.proxy.currentGift = this.proxy.beerGift;
        this.proxy.p_currentSelectedNum = 1;
        this.proxy.p_selected_gift_num_text.setText("1");
        this.proxy.et_num.setText("1");
        this.proxy.isGiftPage = true;
        this.proxy.rb_gift.setChecked(true);
        this.proxy.fl_gift.setVisibility(View.VISIBLE);
        this.proxy.fl_my_package.setVisibility(View.GONE);
        // If the number keyboard panel is open, it is swapped back for the gift grid and the plain
        // count text replaces the editable field.
        if (this.proxy.ll_key_board.getVisibility() == View.VISIBLE)
        {
          this.proxy.ll_key_board.setVisibility(View.GONE);
          this.proxy.ll_gift.setVisibility(View.VISIBLE);
          this.proxy.et_num.setVisibility(View.GONE);
          this.proxy.p_selected_gift_num_text.setVisibility(View.VISIBLE);
        }
        // Loads the selected gift's picture into the preview with the proxy's display options.
        ImageLoader.getInstance().displayImage(this.proxy.currentGift.getPicture(), this.proxy.p_current_selected_gift, this.proxy.options);
      }
    }
  }
}
