/*
 * Click handler for the anchor avatar: it logs a click_information stat event with "from" set to
 * DemoApp, then opens the anchor card, or only toasts a wait message while mChannel is still null.
 */
package com.tortabex;

import android.view.View;

import app.stats.StatHelper;
import app.common.ToastUtil;

import java.util.HashMap;

class ZYTVLandPortraitInteractionProxy$27
  implements View.OnClickListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$27(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void onClick(View view)
  {
    HashMap map = new HashMap();
    map.put("from", "DemoApp");
    // The event is sent before the null check, so taps are counted even when no card can open.
    StatHelper.onEvent(this.proxy.mOwner, "click_information", "主播头像点击次数", map);
    if (this.proxy.mChannel == null)
    {
      ToastUtil.showToast(this.proxy.mOwner, "节目信息获取中，请稍后.");
      return;
    }
    this.proxy.showAnchorCardPop();
  }
}
