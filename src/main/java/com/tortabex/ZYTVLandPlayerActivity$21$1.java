package com.tortabex;

import app.common.PlayerLauncher;
import app.common.StringUtil;
import app.common.ToastUtil;

import java.util.ArrayList;

class ZYTVLandPlayerActivity$21$1 implements ToastUtil.LoginWindowCallback {
   final ZYTVLandPlayerActivity$21 this$1;

   ZYTVLandPlayerActivity$21$1(ZYTVLandPlayerActivity$21 listener) {
      this.this$1 = listener;
   }

   @Override
   public void onPositiveButtonClick() {
      // Non-"port" tracks change channel here, forcing portrait when in landscape. "port" tracks
      // open the room through PlayerLauncher and close this activity.
      if(!StringUtil.isEqual("port", this.this$1.val$giftTrack.getScreenMode())) {
         if(ZYTVLandPlayerActivity.currentScreenOrientation == ZYTVLandPlayerActivity.SCREEN_LANDSCAPE) {
            this.this$1.this$0.setRequestedOrientation(ZYTVLandPlayerActivity.SCREEN_PORTRAIT);
         }

         this.this$1.this$0.changeChannelInternal(this.this$1.val$giftTrack.getCid());
      } else {
         PlayerLauncher.getInstance().playChannel(this.this$1.this$0, this.this$1.val$giftTrack.getCid(), "from_portrait_player");
         this.this$1.this$0.finish();
      }

      // Stops a showing gift animation and swaps in an empty queue, locking on the old list
      // object.
      if(this.this$1.this$0.isGiftTrackShowing && this.this$1.this$0.trackAnimator != null) {
         this.this$1.this$0.trackAnimator.cancel();
         synchronized(this.this$1.this$0.trackList) {
            this.this$1.this$0.trackList = new ArrayList<>();
         }
      }

   }

   @Override
   public void onNegativeButtonClick() {
   }
}
