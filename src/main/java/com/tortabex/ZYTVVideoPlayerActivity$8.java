/*
 * Click handler for a gift message that checks the channel first. With no current channel the
 * click does nothing. If the cid matches the current one, it shows a toast saying the user is
 * already in that room. Otherwise it asks for confirmation, and the dialog callback performs the
 * switch.
 */
package com.tortabex;

import android.view.View;

import app.gift.GiftMessage;

import app.common.StringUtil;
import app.common.ToastUtil;

class ZYTVVideoPlayerActivity$8 implements View.OnClickListener {


  ZYTVVideoPlayerActivity$8(ZYTVVideoPlayerActivity activity, GiftMessage giftMessage) {
    this.activity = activity;
    this.giftTrack = giftMessage;
  }

  @Override
  public void onClick(View view) {
    if (activity.currentChannel != null) {
      if (StringUtil.isEqual(activity.currentChannel.getCid(), giftTrack.getCid())) {
        ToastUtil.showToast(activity, "你正在此房间中.");
        return;
      }
      ToastUtil.showLoginWindow(activity, activity.l_Title, "确定要切换频道么？", "取消", "确定", new ZYTVVideoPlayerActivity$8$1(this));
    }
  }

  final ZYTVVideoPlayerActivity activity;
  final GiftMessage giftTrack;
}
