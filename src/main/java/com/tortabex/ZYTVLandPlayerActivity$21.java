/*
 * Click handler on a gift-track banner. If the banner's cid equals the current channel's, a toast
 * says you are already in this room; otherwise a confirmation dialog is shown before switching.
 */
package com.tortabex;

import android.view.View;

import app.gift.GiftMessage;

import app.common.StringUtil;
import app.common.ToastUtil;

class ZYTVLandPlayerActivity$21 implements android.view.View.OnClickListener {
   final ZYTVLandPlayerActivity activity;
   final GiftMessage giftTrack;

   ZYTVLandPlayerActivity$21(ZYTVLandPlayerActivity activity, GiftMessage giftTrack) {
      this.activity = activity;
      this.giftTrack = giftTrack;
   }

   @Override
   public void onClick(View view) {
      if(StringUtil.isEqual(this.activity.currentChannel.getCid(), this.giftTrack.getCid())) {
         ToastUtil.showToast(this.activity, "你正在此房间中.");
      } else {
         // On confirm, ZYTVLandPlayerActivity$21$1 reads giftTrack and the activity through this
         // listener; cancel does nothing.
         ToastUtil.showLoginWindow(this.activity, this.activity.l_Title, "确定要切换频道么？", "取消", "确定", new ZYTVLandPlayerActivity$21$1(this));
      }

   }
}
