/*
 * Runs on the UI thread with the result of a channel purchase; ret 0 means success, and any other
 * value shows msg as a toast.
 */
package com.tortabex;

import app.common.ToastUtil;
import app.common.AccountManager;

class ZYTVLandPlayerActivity$11$1$1 implements Runnable {
   final ZYTVLandPlayerActivity$11$1 callback;
   final int ret;
   final String msg;

   ZYTVLandPlayerActivity$11$1$1(ZYTVLandPlayerActivity$11$1 callback, int ret, String msg) {
      this.callback = callback;
      this.ret = ret;
      this.msg = msg;
   }

   @Override
   public void run() {
      if(this.ret == 0) {
         ToastUtil.showToast(this.callback.listener.activity, "购买成功");
         this.callback.listener.activity.showLoading(0);
         // On success, a "purchase succeeded" toast is shown, the current channel is reloaded
         // through changeChannelInternal behind a loading indicator, and account info is fetched
         // again.
         this.callback.listener.activity.changeChannelInternal(this.callback.listener.activity.channelId);
         AccountManager.getInstance().fetchAccountInfo();
      } else {
         ToastUtil.showToast(this.callback.listener.activity, this.msg);
      }

   }
}
