/*
 * Gift window listener that turns landscape danmaku show mode off while the gift window shows and
 * back on when it hides.
 */
package com.tortabex;

import app.gift.GiftWindow;

class ZYTVVideoPlayerActivity$18$1
implements GiftWindow.ShowStateListener
{
    final ZYTVVideoPlayerActivity$18 listener;

    ZYTVVideoPlayerActivity$18$1(ZYTVVideoPlayerActivity$18 listener)
    {
        this.listener = listener;
    }
    
    public void onShowStateChanged(boolean showing)
    {
        this.listener.activity.switchDanmakuLandscapeShowMode(!showing);
    }
}
