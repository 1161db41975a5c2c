/*
 * Bind-phone dialog callback for the landscape sender: the positive button starts
 * UserBindPhoneActivity from the outer listener's activity, and the negative button does nothing
 * and leaves the player open.
 */
package com.tortabex;

import android.content.Intent;

import app.common.ToastUtil;

import com.landeza.activity.UserBindPhoneActivity;

class ZYTVVideoPlayerActivity$3$1
  implements ToastUtil.LoginWindowCallback {
  final ZYTVVideoPlayerActivity$3 listener;

  ZYTVVideoPlayerActivity$3$1(ZYTVVideoPlayerActivity$3 listener) {
    this.listener = listener;
  }

  @Override
  public void onPositiveButtonClick() {
    Intent intent = new Intent(listener.activity, UserBindPhoneActivity.class);
    listener.activity.startActivity(intent);
  }

  @Override
  public void onNegativeButtonClick()
  {
  }
}
