/*
 * Click handler with an empty body, so the view it is set on takes clicks without any effect.
 */
package com.tortabex;

import android.view.View;

class ZYTVVideoPlayerActivity$36 implements View.OnClickListener {
  final ZYTVVideoPlayerActivity activity;

  ZYTVVideoPlayerActivity$36(ZYTVVideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
  }
}
