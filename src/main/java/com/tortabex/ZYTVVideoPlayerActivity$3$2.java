/*
 * Login dialog callback for the landscape sender: the positive button starts ZYTVLoginActivity
 * from the outer listener's activity, and the negative button does nothing and keeps the player as
 * it is.
 */
package com.tortabex;

import android.content.Intent;

import app.common.ToastUtil;

import com.landeza.activity.ZYTVLoginActivity;

class ZYTVVideoPlayerActivity$3$2
  implements ToastUtil.LoginWindowCallback {
  final ZYTVVideoPlayerActivity$3 listener;

  ZYTVVideoPlayerActivity$3$2(ZYTVVideoPlayerActivity$3 listener) {
    this.listener = listener;
  }

  @Override
  public void onPositiveButtonClick() {
    Intent intent = new Intent(listener.activity, ZYTVLoginActivity.class);
    listener.activity.startActivity(intent);
  }

  @Override
  public void onNegativeButtonClick()
  {
  }
}
