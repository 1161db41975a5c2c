package com.tortabex;

import android.view.View;

import android.animation.Animator;

import app.gift.GiftMessage;

import app.common.StringUtil;

/**
 * Listener for one gift-track animation. val$needToRemove is the view that is taken out of
 * landscape_track_container on end or on cancel.
 */
class ZYTVLandPlayerActivity$19 implements Animator.AnimatorListener {
   final ZYTVLandPlayerActivity this$0;
   final View val$needToRemove;

   ZYTVLandPlayerActivity$19(ZYTVLandPlayerActivity activity, View needToRemove) {
      this.this$0 = activity;
      this.val$needToRemove = needToRemove;
   }

   @Override
   public void onAnimationStart(Animator animator) {
      this.this$0.isGiftTrackShowing = true;
   }

   @Override
   public void onAnimationRepeat(Animator animator) {
      this.this$0.isTrackRunRepeated = true;

      try {
         if(this.this$0.trackList.size() > 0) {
            if(this.this$0.isCurrentTrackGlobal) {
               GiftMessage next = (GiftMessage)this.this$0.trackList.get(0);
               if(next != null && next.isGift()) {
                  if(StringUtil.isEqual("sendGift", this.this$0.currentTrackType) && StringUtil.isEqual("sendGift", next.getType())) {
                     System.out.println("------->cancel1");
                     this.this$0.trackAnimator.cancel();
                  } else if(StringUtil.isEqual("normal", this.this$0.currentTrackType)) {
                     System.out.println("------->cancel2");
                     this.this$0.trackAnimator.cancel();
                  }
               }
            } else {
               System.out.println("------->cancel3");
               this.this$0.trackAnimator.cancel();
            }
         }
      } catch (Exception e) {
      }

   }

   @Override
   public void onAnimationEnd(Animator animator) {
      this.this$0.isGiftTrackShowing = false;
      this.this$0.landscape_track_container.removeView(this.val$needToRemove);
      if(this.this$0.l_DanmakuSurfaceView != null && this.this$0.l_DanmakuSurfaceView.danmakuManager != null) {
         this.this$0.l_DanmakuSurfaceView.danmakuManager.setDisplayRegion(0.0F, 1.0F);
      }

      this.this$0.showNextTrack();
   }

   @Override
   public void onAnimationCancel(Animator animator) {
      this.this$0.isGiftTrackShowing = false;
      this.this$0.landscape_track_container.removeView(this.val$needToRemove);
   }
}
