/*
 * Click handler that hides the ask-login prompt. It saves the current day, formatted yyyy.MM.dd in
 * the default time zone, under key_last_close_no_delay_window_time in the user_common_data
 * preferences.
 */
package com.tortabex;

import android.view.View;

import app.common.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

class ZYTVVideoPlayerActivity$22
implements View.OnClickListener
{
    final ZYTVVideoPlayerActivity activity;

    ZYTVVideoPlayerActivity$22(ZYTVVideoPlayerActivity activity)
    {
        this.activity = activity;
    }
    
    public void onClick(View view)
    {
        // Only the day is kept, so two closes on the same day store the same string.
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date(System.currentTimeMillis()));
        PrefsHelper.putString(this.activity, "user_common_data", "key_last_close_no_delay_window_time", today);
        this.activity.ask_login_window_content.setVisibility(View.GONE);
    }
}
