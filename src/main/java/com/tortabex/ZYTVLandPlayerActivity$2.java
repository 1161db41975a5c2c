package com.tortabex;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$2 implements ToastUtil.LoginWindowCallback {
   final ZYTVLandPlayerActivity this$0;

   ZYTVLandPlayerActivity$2(ZYTVLandPlayerActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public void onPositiveButtonClick() {
   }

   /**
    * The negative button, not the positive one, opens the exit window. Positive does nothing.
    */
   @Override
   public void onNegativeButtonClick() {
      this.this$0.showExitWindow();
   }
}
