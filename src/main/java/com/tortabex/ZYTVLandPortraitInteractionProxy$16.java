/*
 * Callback for a ToastUtil login window: the positive button starts ZYTVLoginActivity with the
 * proxy's owner as context, while the negative button does nothing here.
 */
package com.tortabex;

import android.content.Intent;

import com.landeza.activity.ZYTVLoginActivity;

import app.common.ToastUtil;

class ZYTVLandPortraitInteractionProxy$16
  implements ToastUtil.LoginWindowCallback
{
  final ZYTVLandPortraitInteractionProxy proxy;

  ZYTVLandPortraitInteractionProxy$16(ZYTVLandPortraitInteractionProxy proxy)
  {
    this.proxy = proxy;
  }

  public void onNegativeButtonClick()
  {
  }

  public void onPositiveButtonClick()
  {
    this.proxy.mOwner.startActivity(new Intent(this.proxy.mOwner, ZYTVLoginActivity.class));
  }
}
