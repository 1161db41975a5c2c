package com.tortabex;

import android.view.View;

class ZYTVVideoPlayerActivity$20
implements View.OnClickListener
{
    final ZYTVVideoPlayerActivity this$0;

    ZYTVVideoPlayerActivity$20(ZYTVVideoPlayerActivity activity)
    {
        this.this$0 = activity;
    }
    
    /**
     * Click does nothing.
     */
    public void onClick(View view) {}
}
