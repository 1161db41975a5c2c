package com.tortabex;

import app.common.ToastUtil;
import app.common.AccountManager;

/**
 * Handles a purchase result on the UI thread. ret 0 is success: reload the current channel behind
 * a loading view and refresh user info. Otherwise show the returned message.
 */
class ZYTVLandPlayerActivity$11$1$1 implements Runnable {
   final ZYTVLandPlayerActivity$11$1 this$2;
   final int val$ret;
   final String val$msg;

   ZYTVLandPlayerActivity$11$1$1(ZYTVLandPlayerActivity$11$1 callback, int ret, String msg) {
      this.this$2 = callback;
      this.val$ret = ret;
      this.val$msg = msg;
   }

   @Override
   public void run() {
      if(this.val$ret == 0) {
         ToastUtil.showToast(this.this$2.this$1.this$0, "购买成功");
         this.this$2.this$1.this$0.showLoading(0);
         this.this$2.this$1.this$0.changeChannelInternal(this.this$2.this$1.this$0.channelId);
         AccountManager.getInstance().fetchAccountInfo();
      } else {
         ToastUtil.showToast(this.this$2.this$1.this$0, this.val$msg);
      }

   }
}
