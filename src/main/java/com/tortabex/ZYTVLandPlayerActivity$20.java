package com.tortabex;

import android.view.View;

import ei.GiftTrack;

import er.StringUtils;
import er.ToastUtils;

class ZYTVLandPlayerActivity$20 implements android.view.View.OnClickListener {
   final ZYTVLandPlayerActivity this$0;
   final GiftTrack val$giftTrack;

   ZYTVLandPlayerActivity$20(ZYTVLandPlayerActivity activity, GiftTrack giftTrack) {
      this.this$0 = activity;
      this.val$giftTrack = giftTrack;
   }

   @Override
   public void onClick(View view) {
      // A track for the channel already playing only shows a toast. Any other channel asks for
      // confirmation before switching.
      if(StringUtils.isEqual(this.this$0.currentChannel.getChannelId(), this.val$giftTrack.getChannelId())) {
         ToastUtils.showToast(this.this$0, "你正在此房间中.");
      } else {
         ToastUtils.showConfirmDialog(this.this$0, this.this$0.l_Title, "确定要切换频道么？", "取消", "确定", new ZYTVLandPlayerActivity$20$1(this));
      }

   }
}
