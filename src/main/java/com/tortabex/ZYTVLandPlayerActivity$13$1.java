/*
 * Dialog callback for a logged-in user without a bound phone who tries to send a danmaku.
 * Confirming opens the phone-binding screen, and cancelling does nothing here.
 */
package com.tortabex;

import android.content.Intent;

import com.landeza.activity.UserBindPhoneActivity;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$13$1 implements ToastUtil.LoginWindowCallback {
   final ZYTVLandPlayerActivity$13 listener;

   ZYTVLandPlayerActivity$13$1(ZYTVLandPlayerActivity$13 listener) {
      this.listener = listener;
   }

   @Override
   public void onPositiveButtonClick() {
      this.listener.activity.startActivity(new Intent(this.listener.activity, UserBindPhoneActivity.class));
   }

   @Override
   public void onNegativeButtonClick() {
   }
}
