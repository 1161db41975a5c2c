/*
 * Makes the danmaku edit text focusable in touch mode, gives it focus, and opens the soft keyboard
 * with flag 2, the value of InputMethodManager.SHOW_FORCED.
 */
package com.tortabex;

import android.view.View;

class ZYTVLandPlayerActivity$46 implements View.OnClickListener {
    final ZYTVLandPlayerActivity activity;

    ZYTVLandPlayerActivity$46(ZYTVLandPlayerActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.p_player_edit_text.setFocusableInTouchMode(true);
        activity.p_player_edit_text.setFocusable(true);
        activity.p_player_edit_text.requestFocus();
        activity.imm.showSoftInput(activity.p_player_edit_text, 2);
    }
}
