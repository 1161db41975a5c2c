package com.tortabex;

import er.RoomNavigator;
import er.StringUtils;
import er.ToastUtils;

import java.util.ArrayList;

class ZYTVLandPlayerActivity$21$1 implements ToastUtils.ConfirmDialogCallback {
   final ZYTVLandPlayerActivity$21 this$1;

   ZYTVLandPlayerActivity$21$1(ZYTVLandPlayerActivity$21 listener) {
      this.this$1 = listener;
   }

   @Override
   public void onPositiveButtonClick() {
      // Non-"port" tracks change channel here, forcing portrait when in landscape. "port" tracks
      // open the room through RoomNavigator and close this activity.
      if(!StringUtils.isEqual("port", this.this$1.val$giftTrack.getPlatform())) {
         if(ZYTVLandPlayerActivity.currentScreenOrientation == ZYTVLandPlayerActivity.SCREEN_LANDSCAPE) {
            this.this$1.this$0.setRequestedOrientation(ZYTVLandPlayerActivity.SCREEN_PORTRAIT);
         }

         this.this$1.this$0.changeChannelInternal(this.this$1.val$giftTrack.getChannelId());
      } else {
         RoomNavigator.getInstance().openRoom(this.this$1.this$0, this.this$1.val$giftTrack.getChannelId(), "from_portrait_player");
         this.this$1.this$0.finish();
      }

      // Stops a showing gift animation and swaps in an empty queue, locking on the old list
      // object.
      if(this.this$1.this$0.isGiftTrackShowing && this.this$1.this$0.oa != null) {
         this.this$1.this$0.oa.cancel();
         synchronized(this.this$1.this$0.trackList) {
            this.this$1.this$0.trackList = new ArrayList<>();
         }
      }

   }

   @Override
   public void onNegativeButtonClick() {
   }
}
