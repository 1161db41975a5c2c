package com.tortabex;

import follow.FollowManager;

import common.ToastUtils;

class ZYTVLandPortraitInteractionProxy$25
  implements FollowManager.AnnounceResultListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$25(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  /**
   * The toast always shows. The notice field refreshes only on success.
   */
  public void onResponse(boolean success, String message)
  {
    ToastUtils.show(this.proxy.mOwner, message);
    if (success)
      this.proxy.updateNoticeField();
  }
}
