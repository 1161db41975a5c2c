/*
 * Click handler for a gift message that asks for confirmation before switching to the message's
 * channel. It does not check the current channel, so it asks even when that channel is already
 * playing; the dialog callback does the switch.
 */
package com.tortabex;

import android.view.View;

import app.gift.GiftMessage;

import app.common.ToastUtil;

class ZYTVVideoPlayerActivity$7 implements View.OnClickListener {


  ZYTVVideoPlayerActivity$7(ZYTVVideoPlayerActivity activity, GiftMessage giftMessage) {
    this.activity = activity;
    this.giftTrack = giftMessage;
  }

  @Override
  public void onClick(View view) {
    ToastUtil.showLoginWindow(activity, activity.l_Title, "确定要切换频道么？", "取消", "确定", new ZYTVVideoPlayerActivity$7$1(this));
  }

  final ZYTVVideoPlayerActivity activity;
  final GiftMessage giftTrack;
}
