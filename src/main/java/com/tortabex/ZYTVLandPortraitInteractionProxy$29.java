/*
 * Click handler that opens the gift window. It needs a loaded channel and a ready gift list, logs
 * a click_sendGift stat event, and on the gift tab picks the first gift when none is selected. If
 * the list is not ready, it toasts and asks GiftWindow to load the list for the channel's cid.
 */
package com.tortabex;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import app.gift.GiftWindow;

import app.common.NetworkUtil;
import app.stats.StatHelper;
import app.common.ToastUtil;

import java.util.HashMap;

class ZYTVLandPortraitInteractionProxy$29
  implements View.OnClickListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$29(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void onClick(View view)
  {
    if (this.proxy.mChannel != null)
    {
      HashMap map = new HashMap();
      map.put("from", "DemoApp");
      StatHelper.onEvent(this.proxy.mOwner, "click_sendGift", "送礼框'余额'键", map);
      if (GiftWindow.getInstance().isGiftListReady())
      {
        if (!NetworkUtil.isFastClick())
        {
          this.proxy.showGiftWindow();
          // Sets a default only on the gift tab with nothing chosen, so an earlier choice survives
          // reopening; get(0) requires the ready list to hold at least one gift.
          if ((this.proxy.isGiftPage) && (this.proxy.currentGift == null))
          {
            this.proxy.currentGift = this.proxy.mGiftList.get(0);
            ImageLoader.getInstance().displayImage(this.proxy.currentGift.getPicture(), this.proxy.p_current_selected_gift, this.proxy.options);
          }
        }
      }
      else
      {
        ToastUtil.showToast(this.proxy.mOwner, "礼物数据正在准备中,请稍后再试");
        // Loading starts here, so a later tap can find the list ready; the second argument is
        // passed as an empty string.
        GiftWindow.getInstance().loadGiftList(this.proxy.mChannel.getCid(), "");
      }
    }
    else
    {
      ToastUtil.showToast(this.proxy.mOwner, "节目信息正在获取中,请稍后再试");
    }
  }
}
