/*
 * Click listener for the follow button that calls clickFollowBtn only when NetworkUtil.isFastClick
 * reports the tap is not a rapid repeat.
 */
package com.tortabex;

import android.view.View;

import app.common.NetworkUtil;

class ZYTVLandPortraitInteractionProxy$26
  implements View.OnClickListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$26(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void onClick(View view)
  {
    if (!NetworkUtil.isFastClick())
      this.proxy.clickFollowBtn();
  }
}
