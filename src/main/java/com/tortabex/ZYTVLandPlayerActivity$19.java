package com.tortabex;

import android.view.View;

import cu.AnimatorCompat;

import ei.GiftTrack;

import er.StringUtils;

/**
 * Listener for one gift-track animation. val$needToRemove is the view that is taken out of
 * landscape_track_container on end or on cancel.
 */
class ZYTVLandPlayerActivity$19 implements AnimatorCompat.AnimationListener {
   final ZYTVLandPlayerActivity this$0;
   final View val$needToRemove;

   ZYTVLandPlayerActivity$19(ZYTVLandPlayerActivity activity, View needToRemove) {
      this.this$0 = activity;
      this.val$needToRemove = needToRemove;
   }

   @Override
   public void onAnimationStart(AnimatorCompat animator) {
      this.this$0.isGiftTrackShowing = true;
   }

   @Override
   public void onAnimationRepeat(AnimatorCompat animator) {
      this.this$0.isTrackRunRepeated = true;

      try {
         if(this.this$0.trackList.size() > 0) {
            if(this.this$0.isCurrentTrackGlobal) {
               GiftTrack next = (GiftTrack)this.this$0.trackList.get(0);
               if(next != null && next.isGift()) {
                  if(StringUtils.isEqual("sendGift", this.this$0.currentTrackType) && StringUtils.isEqual("sendGift", next.getType())) {
                     System.out.println("------->cancel1");
                     this.this$0.oa.cancel();
                  } else if(StringUtils.isEqual("normal", this.this$0.currentTrackType)) {
                     System.out.println("------->cancel2");
                     this.this$0.oa.cancel();
                  }
               }
            } else {
               System.out.println("------->cancel3");
               this.this$0.oa.cancel();
            }
         }
      } catch (Exception e) {
      }

   }

   @Override
   public void onAnimationEnd(AnimatorCompat animator) {
      this.this$0.isGiftTrackShowing = false;
      this.this$0.landscape_track_container.removeView(this.val$needToRemove);
      if(this.this$0.l_DanmakuSurfaceView != null && this.this$0.l_DanmakuSurfaceView.danmakuManager != null) {
         this.this$0.l_DanmakuSurfaceView.danmakuManager.setAlpha(0.0F, 1.0F);
      }

      this.this$0.showNextTrack();
   }

   @Override
   public void onAnimationCancel(AnimatorCompat animator) {
      this.this$0.isGiftTrackShowing = false;
      this.this$0.landscape_track_container.removeView(this.val$needToRemove);
   }
}
