/*
 * Handles the result of turning alerts off: the message is toasted either way, and only on success
 * is the proxy's notice field updated.
 */
package com.tortabex;

import app.follow.FollowManager;

import app.common.ToastUtil;

class ZYTVLandPortraitInteractionProxy$24
  implements FollowManager.CloseAlertCallback
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$24(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void onResponse(boolean success, String message)
  {
    ToastUtil.showToast(this.proxy.mOwner, message);
    if (success)
      this.proxy.updateNoticeField();
  }
}
