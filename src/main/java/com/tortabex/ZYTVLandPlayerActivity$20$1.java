/*
 * Runs when the user confirms switching to the channel of a tapped gift track. It either changes
 * channel inside this activity or launches a new player and finishes this one. Afterwards it stops
 * any banner still showing and empties the pending-track queue.
 */
package com.tortabex;

import app.common.PlayerLauncher;
import app.common.StringUtil;
import app.common.ToastUtil;

import java.util.ArrayList;

class ZYTVLandPlayerActivity$20$1 implements ToastUtil.LoginWindowCallback {
   final ZYTVLandPlayerActivity$20 listener;

   ZYTVLandPlayerActivity$20$1(ZYTVLandPlayerActivity$20 listener) {
      this.listener = listener;
   }

   @Override
   public void onPositiveButtonClick() {
      // Tracks whose platform is not "port" switch channel in place, first requesting portrait
      // when in landscape. "port" tracks open the room through PlayerLauncher and finish this
      // activity.
      if(!StringUtil.isEqual("port", this.listener.giftTrack.getScreenMode())) {
         if(ZYTVLandPlayerActivity.currentScreenOrientation == ZYTVLandPlayerActivity.SCREEN_LANDSCAPE) {
            this.listener.activity.setRequestedOrientation(ZYTVLandPlayerActivity.SCREEN_PORTRAIT);
         }

         this.listener.activity.changeChannelInternal(this.listener.giftTrack.getCid());
      } else {
         PlayerLauncher.getInstance().playChannel(this.listener.activity, this.listener.giftTrack.getCid(), "from_portrait_player");
         this.listener.activity.finish();
      }

      // The banner is stopped only while one is showing and its animator exists. The queue is then
      // replaced by a new empty list, so tracks queued for the previous room are dropped.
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
