package com.tortabex;

import follow.FollowManager;

import common.ToastUtils;

class ZYTVLandPortraitInteractionProxy$24
  implements FollowManager.NoticeUpdateListener
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$24(ZYTVLandPortraitInteractionProxy proxy)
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
