/*
 * Click handler that requests landscape orientation only when the activity's static orientation
 * field reads portrait; in landscape the click has no effect.
 */
package com.tortabex;

import android.view.View;

class ZYTVVideoPlayerActivity$27 implements View.OnClickListener {
  final ZYTVVideoPlayerActivity activity;

  ZYTVVideoPlayerActivity$27(ZYTVVideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (ZYTVVideoPlayerActivity.currentScreenOrientation == ZYTVVideoPlayerActivity.SCREEN_PORTRAIT)
      activity.setRequestedOrientation(ZYTVVideoPlayerActivity.SCREEN_LANDSCAPE);
  }
}
