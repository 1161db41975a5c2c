package com.tortabex;

import java.util.TimerTask;

class ZYTVVideoPlayerActivity$10
extends TimerTask
{
    final ZYTVVideoPlayerActivity activity;

    ZYTVVideoPlayerActivity$10(ZYTVVideoPlayerActivity activity)
    {
        this.activity = activity;
    }
    
    /**
     * Posts message CHECK_PLAYER_DATA to the activity's handler; nothing is sent while the handler is null.
     */
    public void run()
    {
        if (this.activity.mCustomhandler != null) {
            this.activity.mCustomhandler.sendEmptyMessage(ZYTVVideoPlayerActivity.CHECK_PLAYER_DATA);
        }
    }
}
