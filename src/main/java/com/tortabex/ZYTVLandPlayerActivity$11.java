/*
 * Confirmation-dialog callback. Confirming starts a purchase of the current channel by its cid,
 * with the result handled by ZYTVLandPlayerActivity$11$1; cancelling does nothing.
 */
package com.tortabex;

import com.landeza.CreditService;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$11 implements ToastUtil.LoginWindowCallback {
   final ZYTVLandPlayerActivity activity;

   ZYTVLandPlayerActivity$11(ZYTVLandPlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onPositiveButtonClick() {
      CreditService.getInstance().purchase(this.activity.currentChannel.getCid(), new ZYTVLandPlayerActivity$11$1(this));
   }

   @Override
   public void onNegativeButtonClick() {
   }
}
