/*
 * HTTP callback that builds a channel from a JSON response, stores it and its cid on the activity,
 * and starts playback.
 */
package com.tortabex;

import app.model.Channel;

import api.HttpCallback;

import app.common.ToastUtil;

import org.json.JSONObject;

class ZYTVLandPlayerActivity$18 extends HttpCallback {
   final ZYTVLandPlayerActivity activity;

   ZYTVLandPlayerActivity$18(ZYTVLandPlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void OnSucceed(String response) {
      try {
         JSONObject json = new JSONObject(response);
         Channel channel = Channel.fromJson(json);
         // A null channel and any exception from parsing or playback both go to OnFailed with code
         // -2, which shows a "program does not exist" toast and finishes the activity.
         if(channel == null) {
            this.OnFailed(-2, null);
            return;
         }

         this.activity.currentChannel = channel;
         this.activity.channelId = channel.getCid();
         this.activity.playChannel();
      } catch (Exception e) {
         e.printStackTrace();
         this.OnFailed(-2, null);
      }

   }

   @Override
   public void OnFailed(int code, String message) {
      ToastUtil.showToast(this.activity, "节目不存在。。。");
      this.activity.finish();
   }
}
