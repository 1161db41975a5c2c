package com.tortabex;

import com.landeza.CreditService;

import er.ToastUtils;

class ZYTVLandPlayerActivity$11 implements ToastUtils.ConfirmDialogListener {
   final ZYTVLandPlayerActivity this$0;

   ZYTVLandPlayerActivity$11(ZYTVLandPlayerActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public void onPositiveButtonClick() {
      // Confirming buys the current channel, and the nested callback handles the outcome.
      // Cancelling does nothing.
      CreditService.getInstance().purchase(this.this$0.currentChannel.getChannelId(), new ZYTVLandPlayerActivity$11$1(this));
   }

   @Override
   public void onNegativeButtonClick() {
   }
}
