/*
 * Click handler that hides the gesture hint and stores false under "gesture_tag_need_show" in the
 * "zytv_user_data" preferences.
 */
package com.tortabex;

import android.view.View;

import app.common.PrefsHelper;

class ZYTVVideoPlayerActivity$11
implements View.OnClickListener
{
    final ZYTVVideoPlayerActivity activity;

    ZYTVVideoPlayerActivity$11(ZYTVVideoPlayerActivity activity)
    {
        this.activity = activity;
    }
    
    public void onClick(View view)
    {
        this.activity.gesture_tag_content.setVisibility(View.GONE);
        PrefsHelper.putBoolean(this.activity.getApplicationContext(), "zytv_user_data", "gesture_tag_need_show", false);
    }
}
