/*
 * Dialog callback for a user who is not logged in and tries to send a danmaku. Confirming opens
 * the login screen, and cancelling does nothing here.
 */
package com.tortabex;

import android.content.Intent;

import com.landeza.activity.ZYTVLoginActivity;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$13$2 implements ToastUtil.LoginWindowCallback {
   final ZYTVLandPlayerActivity$13 listener;

   ZYTVLandPlayerActivity$13$2(ZYTVLandPlayerActivity$13 listener) {
      this.listener = listener;
   }

   @Override
   public void onPositiveButtonClick() {
      this.listener.activity.startActivity(new Intent(this.listener.activity, ZYTVLoginActivity.class));
   }

   @Override
   public void onNegativeButtonClick() {
   }
}
