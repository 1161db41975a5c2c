/*
 * Purchase callback that only moves the result onto the activity's UI thread, so the view updates
 * in the Runnable happen there whichever thread calls onResult.
 */
package com.tortabex;

import com.landeza.CreditService;

class ZYTVLandPlayerActivity$11$1 implements CreditService.OrderCallback {
   final ZYTVLandPlayerActivity$11 listener;

   ZYTVLandPlayerActivity$11$1(ZYTVLandPlayerActivity$11 listener) {
      this.listener = listener;
   }

   @Override
   public void onResult(int ret, String msg) {
      this.listener.activity.runOnUiThread(new ZYTVLandPlayerActivity$11$1$1(this, ret, msg));
   }
}
