/*
 * Shows a pulsing breathing-lamp image while the barrel reports the state "running", and cancels
 * and hides it for any other state.
 */
package com.tortabex;

import android.view.View;

import util.BarrelView;
import app.common.StringUtil;

class ZYTVLandPlayerActivity$10 implements BarrelView.BarrelStateListener {
   final ZYTVLandPlayerActivity activity;

   ZYTVLandPlayerActivity$10(ZYTVLandPlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void barrelState(String state) {
      if(StringUtil.isEqual(state, "running")) {
         // Cancelling first means that each "running" report starts the animation again from its
         // beginning.
         this.activity.breathingAnimation.cancel();
         this.activity.iv_breathing_lamp.setVisibility(View.VISIBLE);
         this.activity.breathingAnimation.start();
      } else {
         this.activity.breathingAnimation.cancel();
         this.activity.iv_breathing_lamp.setVisibility(View.GONE);
      }

   }
}
