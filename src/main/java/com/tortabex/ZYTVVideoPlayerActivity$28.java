/*
 * Switches to landscape when the shared static orientation field says portrait, and ignores the
 * click in any other orientation.
 */
package com.tortabex;

import android.view.View;

class ZYTVVideoPlayerActivity$28 implements View.OnClickListener {
  final ZYTVVideoPlayerActivity activity;

  ZYTVVideoPlayerActivity$28(ZYTVVideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (ZYTVVideoPlayerActivity.currentScreenOrientation == ZYTVVideoPlayerActivity.SCREEN_PORTRAIT)
      activity.setRequestedOrientation(ZYTVVideoPlayerActivity.SCREEN_LANDSCAPE);
  }
}
