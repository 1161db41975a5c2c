/*
 * Shared click handler for the follow button and three tab headers; the clicked view's id picks
 * the action.
 */
package com.tortabex;

import android.view.View;

import com.landeza.R;

import app.common.NetworkUtil;

class ZYTVLandPlayerActivity$14 implements View.OnClickListener {
   final ZYTVLandPlayerActivity activity;

   ZYTVLandPlayerActivity$14(ZYTVLandPlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      switch(view.getId()) {
      case R.id.ll_follow:
         // isFastClick filters rapid repeats; a fast click breaks out of the switch and nothing
         // happens.
         if(!NetworkUtil.isFastClick()) {
            this.activity.clickFollowBtn();
            this.activity.hideSoftKeyboard();
            return;
         }
         break;
      case R.id.p_vp_under_area_content_one:
         // The tabs map to pages 0, 1 and 2 with smooth scrolling; only the second and third also
         // hide the keyboard.
         this.activity.p_vp_under_area.setCurrentItem(0, true);
         return;
      case R.id.p_vp_under_area_content_two:
         this.activity.p_vp_under_area.setCurrentItem(1, true);
         this.activity.hideSoftKeyboard();
         return;
      case R.id.p_vp_under_area_content_three:
         this.activity.p_vp_under_area.setCurrentItem(2, true);
         this.activity.hideSoftKeyboard();
         return;
      }

   }
}
