package com.tortabex;

import app.common.PlayerLauncher;
import app.common.StringUtil;
import app.common.ToastUtil;

import java.util.ArrayList;

class ZYTVLandPlayerActivity$20$1 implements ToastUtil.LoginWindowCallback {
   final ZYTVLandPlayerActivity$20 this$1;

   ZYTVLandPlayerActivity$20$1(ZYTVLandPlayerActivity$20 listener) {
      this.this$1 = listener;
   }

   @Override
   public void onPositiveButtonClick() {
      // Tracks whose platform is not "port" switch channel in place, first requesting portrait
      // when in landscape. "port" tracks open the room through PlayerLauncher and finish this
      // activity.
      if(!StringUtil.isEqual("port", this.this$1.val$giftTrack.getScreenMode())) {
         if(ZYTVLandPlayerActivity.currentScreenOrientation == ZYTVLandPlayerActivity.SCREEN_LANDSCAPE) {
            this.this$1.this$0.setRequestedOrientation(ZYTVLandPlayerActivity.SCREEN_PORTRAIT);
         }

         this.this$1.this$0.changeChannelInternal(this.this$1.val$giftTrack.getCid());
      } else {
         PlayerLauncher.getInstance().playChannel(this.this$1.this$0, this.this$1.val$giftTrack.getCid(), "from_portrait_player");
         this.this$1.this$0.finish();
      }

      // A running gift animation is cancelled, and the queue is replaced with an empty list so
      // queued tracks are not shown. The lock is taken on the list being replaced.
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
