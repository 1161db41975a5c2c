/*
 * Dismiss callback for the gift window that hides the popup mask the owning $30 task made visible
 * before opening that window.
 */
package com.tortabex;

import android.view.View;

import app.common.ToastUtil;

class ZYTVVideoPlayerActivity$30$1 implements ToastUtil.GiftDismissCallback {
  final ZYTVVideoPlayerActivity$30 task;

  ZYTVVideoPlayerActivity$30$1(ZYTVVideoPlayerActivity$30 task) {
    this.task = task;
  }

  @Override
  public void onLotteryGiftWindowDismiss() {
    task.activity.popup_window_mask.setVisibility(View.GONE);
  }
}
