/*
 * Popup dismiss listener that hides the activity's popup mask, so the mask goes away however the
 * popup is closed.
 */
package com.tortabex;

import android.view.View;
import android.widget.PopupWindow;

class ZYTVVideoPlayerActivity$31 implements PopupWindow.OnDismissListener {
  final ZYTVVideoPlayerActivity activity;

  ZYTVVideoPlayerActivity$31(ZYTVVideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onDismiss() {
    activity.popup_window_mask.setVisibility(View.GONE);
  }
}
