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
        // Orientation "port" switches channel in place; any other value launches the landscape
        // player and finishes this activity.
        if (StringUtil.isEqual("port", this.outer.val$giftTrack.getScreenMode()))
            this.outer.this$0.mOwner.changeChannelInternal(this.outer.val$giftTrack.getCid());
        else
        {
            PlayerLauncher.getInstance().playChannel(this.outer.this$0.mOwner, this.outer.val$giftTrack.getCid(), "land", "", false, "from_portrait_player");
            this.outer.this$0.mOwner.finish();
        }
        // While the gift track shows, oa is dismissed and trackList is replaced by an empty list
        // under the old list's lock.
        if ((this.outer.this$0.isGiftTrackShowing) && (this.outer.this$0.trackAnimator != null))
        {
            this.outer.this$0.trackAnimator.cancel();
            synchronized (this.outer.this$0.trackList)
            {
                this.outer.this$0.trackList = new ArrayList();
            }
        }
    }
}
