package com.tortabex;

import com.landeza.CreditService;

class ZYTVLandPlayerActivity$11$1 implements CreditService.OrderCallback {
   final ZYTVLandPlayerActivity$11 this$1;

   ZYTVLandPlayerActivity$11$1(ZYTVLandPlayerActivity$11 listener) {
      this.this$1 = listener;
   }

   @Override
   public void onResult(int ret, String msg) {
      // The result is posted to the UI thread so the handler can touch views and toasts whatever
      // thread delivers the callback.
      this.this$1.this$0.runOnUiThread(new ZYTVLandPlayerActivity$11$1$1(this, ret, msg));
   }
}
