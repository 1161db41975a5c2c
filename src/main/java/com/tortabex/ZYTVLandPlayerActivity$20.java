/*
 * Click handler for a gift-track banner. Tapping a banner whose cid matches the current channel's
 * only shows a toast saying you are already in this room; otherwise a confirmation dialog asks
 * before switching channel.
 */
package com.tortabex;

import android.view.View;

import app.gift.GiftMessage;

import app.common.StringUtil;
import app.common.ToastUtil;

class ZYTVLandPlayerActivity$20 implements android.view.View.OnClickListener {
   final ZYTVLandPlayerActivity activity;
   final GiftMessage giftTrack;

   ZYTVLandPlayerActivity$20(ZYTVLandPlayerActivity activity, GiftMessage giftTrack) {
      this.activity = activity;
      this.giftTrack = giftTrack;
   }

   @Override
   public void onClick(View view) {
      if(StringUtil.isEqual(this.activity.currentChannel.getCid(), this.giftTrack.getCid())) {
         ToastUtil.showToast(this.activity, "你正在此房间中.");
      } else {
         // The dialog is anchored on l_Title, and on confirm ZYTVLandPlayerActivity$20$1 reads
         // giftTrack through this listener.
         ToastUtil.showLoginWindow(this.activity, this.activity.l_Title, "确定要切换频道么？", "取消", "确定", new ZYTVLandPlayerActivity$20$1(this));
      }

   }
}
