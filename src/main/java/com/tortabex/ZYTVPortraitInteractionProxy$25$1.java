/*
 * Carries out a confirmed channel switch for a gift message's channel. Portrait mode switches
 * inside the current screen, and any other mode relaunches playback in landscape. It then stops
 * any running gift-track animation and empties the queue of pending tracks.
 */
package com.tortabex;

import app.common.PlayerLauncher;
import app.common.StringUtil;
import app.common.ToastUtil;

import java.util.ArrayList;

class ZYTVPortraitInteractionProxy$25$1 implements ToastUtil.LoginWindowCallback {
    final ZYTVPortraitInteractionProxy$25 outer;

    ZYTVPortraitInteractionProxy$25$1(ZYTVPortraitInteractionProxy$25 outer) {
        this.outer = outer;
    }

    /**
     * Cancelling does nothing, so the current channel and track queue stay as they are.
     */
    public void onNegativeButtonClick() {
    }

    public void onPositiveButtonClick() {
        // Only the exact screen mode "port" is handled in place; every other value, null included,
        // takes the landscape branch.
        if (StringUtil.isEqual("port", outer.giftTrack.getScreenMode())) {
            outer.proxy.mOwner.changeChannelInternal(outer.giftTrack.getCid());
        } else {
            // The current screen is finished after launching, so back navigation does not return
            // to the portrait player.
            PlayerLauncher.getInstance().playChannel(outer.proxy.mOwner, outer.giftTrack.getCid(), "land", "", false, "from_portrait_player");
            outer.proxy.mOwner.finish();
        }
        // Both checks are needed: the flag can be set while trackAnimator is still null, and
        // cancel is only meaningful for a showing track.
        if (outer.proxy.isGiftTrackShowing && outer.proxy.trackAnimator != null) {
            outer.proxy.trackAnimator.cancel();
            synchronized (outer.proxy.trackList) {
                // Swapping in a new empty list drops every queued track, so none of them plays in
                // the new channel.
                outer.proxy.trackList = new ArrayList();
            }
        }
    }
}
