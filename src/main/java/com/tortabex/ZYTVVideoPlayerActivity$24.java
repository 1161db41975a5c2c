/*
 * Text watcher for the portrait input. It switches the action button between send and gift by text
 * length and stores the mode in current_click_action, 1 for send and 0 for gift. It then trims
 * overlong text to 30 characters with a toast.
 */
package com.tortabex;

import android.text.Editable;
import android.text.TextWatcher;

import app.common.ToastUtil;

import com.landeza.R;

class ZYTVVideoPlayerActivity$24
implements TextWatcher
{
    final ZYTVVideoPlayerActivity activity;

    ZYTVVideoPlayerActivity$24(ZYTVVideoPlayerActivity activity)
    {
        this.activity = activity;
    }
    
    public void afterTextChanged(Editable editable)
    {
        // With text entered the action button sends the danmaku, otherwise it sends a gift.
        if (editable.toString().length() > 0)
        {
            this.activity.p_player_action.setBackgroundResource(R.drawable.player_portrait_send_btn_selector);
            this.activity.current_click_action = 1;
        }
        else
        {
            this.activity.p_player_action.setBackgroundResource(R.drawable.player_portrait_send_gift_selector);
            this.activity.current_click_action = 0;
        }
        // This check runs after the mode switch. The trimming setText re-enters this watcher,
        // which re-runs the mode switch on the trimmed text.
        if (editable.toString().length() > this.activity.danmaku_maxLenght)
        {
            ToastUtil.showToastResource(this.activity, R.string.damaku_too_long);
            this.activity.p_player_edit_text.setText(editable.toString().subSequence(0, 30));
            this.activity.p_player_edit_text.setSelection(30);
        }
    }
    
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {}
    
    public void onTextChanged(CharSequence text, int start, int before, int count) {}
}
