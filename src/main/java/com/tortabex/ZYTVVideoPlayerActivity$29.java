/*
 * Click handler that forwards to the activity's onBackPressed, so this view leads to the same exit
 * path as the system back key.
 */
package com.tortabex;

import android.view.View;

import app.common.NetworkUtil;

class ZYTVVideoPlayerActivity$29 implements View.OnClickListener {
  final ZYTVVideoPlayerActivity activity;

  ZYTVVideoPlayerActivity$29(ZYTVVideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Back is ignored while NetworkUtil.isFastClick() is true.
    if (!NetworkUtil.isFastClick())
      activity.onBackPressed();
  }
}
