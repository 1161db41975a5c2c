/*
 * Callbacks for a two-button dialog that acts differently depending on isCallByExternal. When that
 * flag is set, positive opens the main activity in a fresh task and negative opens the exit
 * activity in a fresh task, and both finish this activity. When it is false, positive does
 * nothing, while negative still finishes this activity.
 */
package com.tortabex;

import android.content.Intent;

import app.common.ToastUtil;

import com.landeza.activity.ZYTVExitAllActivity;
import com.landeza.activity.ZYTVMainActivity;

/**
 * Dialog callbacks.
 */
class ZYTVVideoPlayerActivity$6 implements ToastUtil.LoginWindowCallback {
  final ZYTVVideoPlayerActivity activity;

  ZYTVVideoPlayerActivity$6(ZYTVVideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPositiveButtonClick() {
    if (activity.isCallByExternal) {
      Intent intent = new Intent(activity, ZYTVMainActivity.class);
      // NEW_TASK with CLEAR_TASK clears the existing task, so the started activity becomes the
      // only activity in it.
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      activity.startActivity(intent);
      activity.finish();
    }
  }

  @Override
  public void onNegativeButtonClick() {
    if (activity.isCallByExternal) {
      Intent intent = new Intent(activity, ZYTVExitAllActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      activity.startActivity(intent);
    }
    activity.finish();
  }
}
