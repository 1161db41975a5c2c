package com.tortabex;

import java.util.TimerTask;

class ZYTVVideoPlayerActivity$10
extends TimerTask
{
    final ZYTVVideoPlayerActivity this$0;

    ZYTVVideoPlayerActivity$10(ZYTVVideoPlayerActivity activity)
    {
        this.this$0 = activity;
    }
    
    /**
     * Posts message CHECK_PLAYER_DATA to the activity's handler; nothing is sent while the handler is null.
     */
    public void run()
    {
        if (this.this$0.mCustomhandler != null) {
            this.this$0.mCustomhandler.sendEmptyMessage(ZYTVVideoPlayerActivity.CHECK_PLAYER_DATA);
        }
    }
}
