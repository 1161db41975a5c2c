package com.tortabex;

import app.model.Channel;

import api.HttpCallback;

import app.common.ToastUtil;

import org.json.JSONObject;

class ZYTVLandPlayerActivity$18 extends HttpCallback {
   final ZYTVLandPlayerActivity this$0;

   ZYTVLandPlayerActivity$18(ZYTVLandPlayerActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public void OnSucceed(String response) {
      try {
         JSONObject json = new JSONObject(response);
         Channel channel = Channel.fromJson(json);
         if(channel == null) {
            this.OnFailed(-2, null);
            return;
         }

         // The channel and id are replaced before playChannel so that it plays the fetched
         // channel.
         this.this$0.currentChannel = channel;
         this.this$0.channelId = channel.getCid();
         this.this$0.playChannel();
      } catch (Exception e) {
         e.printStackTrace();
         this.OnFailed(-2, null);
      }

   }

   @Override
   public void OnFailed(int code, String message) {
      ToastUtil.showToast(this.this$0, "节目不存在。。。");
      this.this$0.finish();
   }
}
