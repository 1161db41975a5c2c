package com.tortabex;

import android.view.View;

import util.BarrelView;
import app.common.StringUtil;

class ZYTVLandPlayerActivity$10 implements BarrelView.BarrelStateListener {
   final ZYTVLandPlayerActivity this$0;

   ZYTVLandPlayerActivity$10(ZYTVLandPlayerActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public void barrelState(String state) {
      // Any state other than "running" hides the lamp. Cancelling before start makes each
      // "running" report restart the breathing from the beginning.
      if(StringUtil.isEqual(state, "running")) {
         this.this$0.breathingAnimation.cancel();
         this.this$0.iv_breathing_lamp.setVisibility(View.VISIBLE);
         this.this$0.breathingAnimation.start();
      } else {
         this.this$0.breathingAnimation.cancel();
         this.this$0.iv_breathing_lamp.setVisibility(View.GONE);
      }

   }
}
