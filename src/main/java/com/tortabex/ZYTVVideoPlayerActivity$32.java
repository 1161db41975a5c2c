/*
 * Click handler that switches the activity to its next fit mode and then calls the activity's
 * delayFadeOut.
 */
package com.tortabex;

import android.view.View;

class ZYTVVideoPlayerActivity$32 implements View.OnClickListener {
  final ZYTVVideoPlayerActivity activity;

  ZYTVVideoPlayerActivity$32(ZYTVVideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.changeToNextFitMode();
    activity.delayFadeOut();
  }
}
