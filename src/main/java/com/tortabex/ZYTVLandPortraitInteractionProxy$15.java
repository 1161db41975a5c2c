/*
 * Callback for a ToastUtil login window: the positive button starts UserBindPhoneActivity with the
 * proxy's owner as context, and the negative button does nothing.
 */
package com.tortabex;

import android.content.Intent;

import com.landeza.activity.UserBindPhoneActivity;

import app.common.ToastUtil;

class ZYTVLandPortraitInteractionProxy$15
  implements ToastUtil.LoginWindowCallback
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$15(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void onNegativeButtonClick()
  {
  }

  public void onPositiveButtonClick()
  {
    this.proxy.mOwner.startActivity(new Intent(this.proxy.mOwner, UserBindPhoneActivity.class));
  }
}
