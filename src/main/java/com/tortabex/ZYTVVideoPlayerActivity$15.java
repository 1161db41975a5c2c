/*
 * Back button handler that calls onBackPressed unless NetworkUtil.isFastClick reports a rapid
 * repeat click.
 */
package com.tortabex;

import android.view.View;

import app.common.NetworkUtil;

class ZYTVVideoPlayerActivity$15
implements View.OnClickListener
{
    final ZYTVVideoPlayerActivity activity;

    ZYTVVideoPlayerActivity$15(ZYTVVideoPlayerActivity activity)
    {
        this.activity = activity;
    }
    
    public void onClick(View view)
    {
        if (!NetworkUtil.isFastClick()) {
            this.activity.onBackPressed();
        }
    }
}
