/*
 * Click handler that makes the portrait chat box focusable, gives it focus and asks the input
 * method to show the keyboard for it.
 */
package com.tortabex;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ZYTVVideoPlayerActivity$26 implements View.OnClickListener {
  final ZYTVVideoPlayerActivity activity;

  ZYTVVideoPlayerActivity$26(ZYTVVideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    // Focus must be enabled and requested before showSoftInput, which acts on the focused view;
    // flag 2 is InputMethodManager.SHOW_FORCED.
    activity.p_player_edit_text.setFocusableInTouchMode(true);
    activity.p_player_edit_text.setFocusable(true);
    activity.p_player_edit_text.requestFocus();
    InputMethodManager inputMethodManager = activity.imm;
    inputMethodManager.showSoftInput(activity.p_player_edit_text, 2);
  }
}
