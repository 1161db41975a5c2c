package com.tortabex;

import android.view.View;

import app.common.PrefsHelper;

class ZYTVVideoPlayerActivity$11
implements View.OnClickListener
{
    final ZYTVVideoPlayerActivity this$0;

    ZYTVVideoPlayerActivity$11(ZYTVVideoPlayerActivity activity)
    {
        this.this$0 = activity;
    }
    
    /**
     * Hides the gesture hint (GONE) and saves a flag so it is not shown again.
     */
    public void onClick(View view)
    {
        this.this$0.gesture_tag_content.setVisibility(View.GONE);
        PrefsHelper.putBoolean(this.this$0.getApplicationContext(), "zytv_user_data", "gesture_tag_need_show", false);
    }
}
