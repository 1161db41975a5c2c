/*
 * Exit-dialog callback in which the negative button calls showExitWindow and the positive button
 * does nothing.
 */
package com.tortabex;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$2 implements ToastUtil.LoginWindowCallback {
   final ZYTVLandPlayerActivity activity;

   ZYTVLandPlayerActivity$2(ZYTVLandPlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPositiveButtonClick() {
   }

   @Override
   public void onNegativeButtonClick() {
      this.activity.showExitWindow();
   }
}
