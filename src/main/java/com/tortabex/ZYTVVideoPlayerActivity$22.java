package com.tortabex;

import android.view.View;

import app.common.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

class ZYTVVideoPlayerActivity$22
implements View.OnClickListener
{
    final ZYTVVideoPlayerActivity this$0;

    ZYTVVideoPlayerActivity$22(ZYTVVideoPlayerActivity activity)
    {
        this.this$0 = activity;
    }
    
    public void onClick(View view)
    {
        // Only the local calendar day is stored (yyyy.MM.dd), not the time.
        String today = new SimpleDateFormat("yyyy.MM.dd").format(new Date(System.currentTimeMillis()));
        PrefsHelper.putString(this.this$0, "user_common_data", "key_last_close_no_delay_window_time", today);
        // The login prompt is hidden (GONE).
        this.this$0.ask_login_window_content.setVisibility(View.GONE);
    }
}
