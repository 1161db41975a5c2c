package com.tortabex;

import android.content.Intent;

import com.landeza.activity.ZYTVLoginActivity;

import app.common.ToastUtil;

/**
 * The login prompt's positive button opens ZYTVLoginActivity. Dismissing leaves the typed text
 * unsent and still in the editor.
 */
class ZYTVLandPlayerActivity$13$2 implements ToastUtil.LoginWindowCallback {
   final ZYTVLandPlayerActivity$13 this$1;

   ZYTVLandPlayerActivity$13$2(ZYTVLandPlayerActivity$13 listener) {
      this.this$1 = listener;
   }

   @Override
   public void onPositiveButtonClick() {
      this.this$1.this$0.startActivity(new Intent(this.this$1.this$0, ZYTVLoginActivity.class));
   }

   @Override
   public void onNegativeButtonClick() {
   }
}
