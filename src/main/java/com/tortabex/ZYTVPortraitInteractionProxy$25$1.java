package com.tortabex;

import app.common.PlayerLauncher;
import app.common.StringUtil;
import app.common.ToastUtil;

import java.util.ArrayList;

/**
 * Confirm callback for switching to the channel of a clicked gift track; cancel does nothing.
 */
class ZYTVPortraitInteractionProxy$25$1 implements ToastUtil.LoginWindowCallback {
    final ZYTVPortraitInteractionProxy$25 this$1;

    ZYTVPortraitInteractionProxy$25$1(ZYTVPortraitInteractionProxy$25 outer) {
        this$1 = outer;
    }

    public void onNegativeButtonClick() {
    }

    public void onPositiveButtonClick() {
        // Portrait-mode channels switch inside the current activity; any other mode launches a
        // landscape player and finishes this activity.
        if (StringUtil.isEqual("port", this$1.val$giftTrack.getScreenMode())) {
            this$1.this$0.mOwner.changeChannelInternal(this$1.val$giftTrack.getCid());
        } else {
            PlayerLauncher.getInstance().playChannel(this$1.this$0.mOwner, this$1.val$giftTrack.getCid(), "land", "", false, "from_portrait_player");
            this$1.this$0.mOwner.finish();
        }
        // Stops the running track and swaps in an empty queue, so tracks queued for the old
        // channel are not shown.
        if (this$1.this$0.isGiftTrackShowing && this$1.this$0.trackAnimator != null) {
            this$1.this$0.trackAnimator.cancel();
            synchronized (this$1.this$0.trackList) {
                this$1.this$0.trackList = new ArrayList();
            }
        }
    }
}
