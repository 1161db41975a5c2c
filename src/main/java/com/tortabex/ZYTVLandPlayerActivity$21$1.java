/*
 * Confirm handler for switching to a gift track's room. Depending on the track's screen mode, it
 * reloads the channel here or hands off to PlayerLauncher and closes this activity. It then
 * cancels a banner still playing and clears the queue of pending tracks.
 */
package com.tortabex;

import app.common.PlayerLauncher;
import app.common.StringUtil;
import app.common.ToastUtil;

import java.util.ArrayList;

class ZYTVLandPlayerActivity$21$1 implements ToastUtil.LoginWindowCallback {
   final ZYTVLandPlayerActivity$21 listener;

   ZYTVLandPlayerActivity$21$1(ZYTVLandPlayerActivity$21 listener) {
      this.listener = listener;
   }

   @Override
   public void onPositiveButtonClick() {
      // Non-"port" tracks change channel here, forcing portrait when in landscape. "port" tracks
      // open the room through PlayerLauncher and close this activity.
      if(!StringUtil.isEqual("port", this.listener.giftTrack.getScreenMode())) {
         if(ZYTVLandPlayerActivity.currentScreenOrientation == ZYTVLandPlayerActivity.SCREEN_LANDSCAPE) {
            this.listener.activity.setRequestedOrientation(ZYTVLandPlayerActivity.SCREEN_PORTRAIT);
         }

         this.listener.activity.changeChannelInternal(this.listener.giftTrack.getCid());
      } else {
         PlayerLauncher.getInstance().playChannel(this.listener.activity, this.listener.giftTrack.getCid(), "from_portrait_player");
         this.listener.activity.finish();
      }

      // Cancelling happens only when a banner is showing and trackAnimator is not null. Swapping
      // in a fresh ArrayList discards every track queued for the room being left.
      if(this.listener.activity.isGiftTrackShowing && this.listener.activity.trackAnimator != null) {
         this.listener.activity.trackAnimator.cancel();
         synchronized(this.listener.activity.trackList) {
            this.listener.activity.trackList = new ArrayList<>();
         }
      }

   }

   @Override
   public void onNegativeButtonClick() {
   }
}
