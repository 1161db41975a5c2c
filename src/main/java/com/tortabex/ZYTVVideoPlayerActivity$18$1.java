package com.tortabex;

import app.gift.GiftWindow;

class ZYTVVideoPlayerActivity$18$1
implements GiftWindow.ShowStateListener
{
    final ZYTVVideoPlayerActivity$18 this$1;

    ZYTVVideoPlayerActivity$18$1(ZYTVVideoPlayerActivity$18 listener)
    {
        this.this$1 = listener;
    }
    
    /**
     * Danmaku landscape show mode is off while the gift window is showing and back on when it
     * closes.
     */
    public void onShowStateChanged(boolean showing)
    {
        this.this$1.this$0.switchDanmakuLandscapeShowMode(!showing);
    }
}
