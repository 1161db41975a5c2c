/*
 * Login-window callback that holds the $24 instance that built it. Its negative button does
 * nothing, and its positive button moves to the gift track's channel and stops any running track
 * animation.
 */
package com.tortabex;

import app.common.PlayerLauncher;
import app.common.StringUtil;
import app.common.ToastUtil;

import java.util.ArrayList;

class ZYTVPortraitInteractionProxy$24$1
        implements ToastUtil.LoginWindowCallback
{
    final ZYTVPortraitInteractionProxy$24 outer;

    ZYTVPortraitInteractionProxy$24$1(ZYTVPortraitInteractionProxy$24 outer)
    {
        this.outer = outer;
    }

    @Override
    public void onNegativeButtonClick()
    {
    }

    @Override
    public void onPositiveButtonClick()
    {
        // A track whose screen mode is port switches channel inside the current activity; any
        // other mode launches the channel in land mode and finishes this activity.
        if (StringUtil.isEqual("port", this.outer.giftTrack.getScreenMode()))
            this.outer.proxy.mOwner.changeChannelInternal(this.outer.giftTrack.getCid());
        else
        {
            PlayerLauncher.getInstance().playChannel(this.outer.proxy.mOwner, this.outer.giftTrack.getCid(), "land", "", false, "from_portrait_player");
            this.outer.proxy.mOwner.finish();
        }
        // If a track is showing with an animator, the animation is cancelled and trackList is
        // replaced by a new empty list while holding the old list's monitor.
        if ((this.outer.proxy.isGiftTrackShowing) && (this.outer.proxy.trackAnimator != null))
        {
            this.outer.proxy.trackAnimator.cancel();
            synchronized (this.outer.proxy.trackList)
            {
                this.outer.proxy.trackList = new ArrayList();
            }
        }
    }
}
