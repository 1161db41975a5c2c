package com.tortabex;

import android.content.Intent;
import android.view.View;

import com.landeza.activity.ZYTVLoginActivity;

class ZYTVVideoPlayerActivity$21
implements View.OnClickListener
{
    final ZYTVVideoPlayerActivity this$0;

    ZYTVVideoPlayerActivity$21(ZYTVVideoPlayerActivity activity)
    {
        this.this$0 = activity;
    }
    
    /**
     * Opens the login screen with no extras.
     */
    public void onClick(View view)
    {
        this.this$0.startActivity(new Intent(this.this$0, ZYTVLoginActivity.class));
    }
}
