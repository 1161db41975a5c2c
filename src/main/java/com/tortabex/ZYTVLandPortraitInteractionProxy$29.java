package com.tortabex;

import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;

import gift.Gift;
import gift.GiftManager;

import common.NetworkUtils;
import common.StatisticsUtil;
import common.ToastUtils;

import java.util.HashMap;

class ZYTVLandPortraitInteractionProxy$29
  implements View.OnClickListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$29(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  /**
   * The balance button needs channel data and loaded gifts. If gifts are not ready, it shows a
   * toast and starts loading them.
   */
  public void onClick(View view)
  {
    if (this.proxy.mChannel != null)
    {
      HashMap map = new HashMap();
      map.put("from", "DemoApp");
      StatisticsUtil.onEvent(this.proxy.mOwner, "click_sendGift", "送礼框'余额'键", map);
      if (GiftManager.getInstance().isReady())
      {
        if (!NetworkUtils.isOffline())
        {
          this.proxy.showGiftWindow();
          // The first gift is selected only on the gift tab and only when nothing is selected yet.
          // mGiftList must hold at least one gift here.
          if ((this.proxy.isGiftPage) && (this.proxy.currentGift == null))
          {
            this.proxy.currentGift = ((Gift)this.proxy.mGiftList.get(0));
            ImageLoader.getInstance().displayImage(this.proxy.currentGift.getIconUrl(), this.proxy.p_current_selected_gift, this.proxy.options);
          }
        }
      }
      else
      {
        ToastUtils.show(this.proxy.mOwner, "礼物数据正在准备中,请稍后再试");
        // The second argument is passed as an empty string.
        GiftManager.getInstance().loadGifts(this.proxy.mChannel.getId(), "");
      }
    }
    else
    {
      ToastUtils.show(this.proxy.mOwner, "节目信息正在获取中,请稍后再试");
    }
  }
}
