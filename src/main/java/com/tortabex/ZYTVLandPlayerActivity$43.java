/*
 * Watches the danmaku edit text. After each change it sets the action button to send or gift mode
 * depending on whether any text is present, and it cuts overlong input.
 */
package com.tortabex;

import android.text.Editable;
import android.text.TextWatcher;

import com.landeza.R;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$43 implements TextWatcher {
    final ZYTVLandPlayerActivity activity;

    ZYTVLandPlayerActivity$43(ZYTVLandPlayerActivity activity) {
        this.activity = activity;
    }

    public void afterTextChanged(Editable editable) {
        // Non-empty text makes the action button a send button and sets current_click_action to 1.
        // Empty text restores the gift button with action 0, which the click handler in
        // ZYTVLandPlayerActivity$45 branches on.
        if (editable.toString().length() > 0) {
            activity.p_player_action.setBackgroundResource(R.drawable.player_portrait_send_btn_selector);
            activity.current_click_action = 1;
        } else {
            activity.p_player_action.setBackgroundResource(R.drawable.icon_gift_land_selector);
            activity.current_click_action = 0;
        }
        // Beyond danmaku_maxLenght characters, a toast is shown and the text is cut to its first
        // 30 characters, with the cursor at the end. setText fires this watcher again with the cut
        // text.
        if (editable.toString().length() > activity.danmaku_maxLenght) {
            ToastUtil.showToastResource(activity, R.string.damaku_too_long);
            activity.p_player_edit_text.setText(editable.toString().subSequence(0, 30));
            activity.p_player_edit_text.setSelection(30);
        }
    }

    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
