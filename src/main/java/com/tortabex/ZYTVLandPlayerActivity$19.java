/*
 * Runs the life of one gift-track banner animation against shared activity state:
 * isGiftTrackShowing marks that it is playing, trackList is the queue of pending tracks, and
 * trackAnimator is the running animator. Each repeat checks the queue and may cut the current
 * banner short. A normal end removes the view, resets the danmaku region and shows the next track,
 * while a cancel only clears the flag and removes the view.
 */
package com.tortabex;

import android.view.View;

import android.animation.Animator;

import app.gift.GiftMessage;

import app.common.StringUtil;

/**
 * Listener for one gift-track animation. needToRemove is the view that is taken out of
 * landscape_track_container on end or on cancel.
 */
class ZYTVLandPlayerActivity$19 implements Animator.AnimatorListener {
   final ZYTVLandPlayerActivity activity;
   final View needToRemove;

   ZYTVLandPlayerActivity$19(ZYTVLandPlayerActivity activity, View needToRemove) {
      this.activity = activity;
      this.needToRemove = needToRemove;
   }

   @Override
   public void onAnimationStart(Animator animator) {
      this.activity.isGiftTrackShowing = true;
   }

   @Override
   public void onAnimationRepeat(Animator animator) {
      // isTrackRunRepeated is set on every repeat, before the queue check, so it records that at
      // least one cycle has finished.
      this.activity.isTrackRunRepeated = true;

      try {
         if(this.activity.trackList.size() > 0) {
            // Only a queued gift can interrupt a global track: a "sendGift" track gives way to
            // another "sendGift", and a "normal" track gives way to any gift. A non-global track
            // is cancelled as soon as anything is queued.
            if(this.activity.isCurrentTrackGlobal) {
               GiftMessage next = this.activity.trackList.get(0);
               if(next != null && next.isGift()) {
                  if(StringUtil.isEqual("sendGift", this.activity.currentTrackType) && StringUtil.isEqual("sendGift", next.getType())) {
                     System.out.println("------->cancel1");
                     this.activity.trackAnimator.cancel();
                  } else if(StringUtil.isEqual("normal", this.activity.currentTrackType)) {
                     System.out.println("------->cancel2");
                     this.activity.trackAnimator.cancel();
                  }
               }
            } else {
               System.out.println("------->cancel3");
               this.activity.trackAnimator.cancel();
            }
         }
      } catch (Exception e) {
      }

   }

   @Override
   public void onAnimationEnd(Animator animator) {
      this.activity.isGiftTrackShowing = false;
      this.activity.landscape_track_container.removeView(this.needToRemove);
      if(this.activity.l_DanmakuSurfaceView != null && this.activity.l_DanmakuSurfaceView.danmakuManager != null) {
         // The danmaku display region is reset to 0.0 to 1.0 once the banner has left.
         this.activity.l_DanmakuSurfaceView.danmakuManager.setDisplayRegion(0.0F, 1.0F);
      }

      // Only a normal end chains to showNextTrack; onAnimationCancel does not, so after a cancel
      // the next track is not started from here.
      this.activity.showNextTrack();
   }

   @Override
   public void onAnimationCancel(Animator animator) {
      this.activity.isGiftTrackShowing = false;
      this.activity.landscape_track_container.removeView(this.needToRemove);
   }
}
