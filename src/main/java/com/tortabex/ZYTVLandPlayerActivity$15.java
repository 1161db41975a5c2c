/*
 * Handles the unfollow response. The message is toasted whether or not it succeeded, and on
 * success the follow button returns to its unfollowed look ("关注" label, pink background, follow
 * icons) and the channel's rank drops by one.
 */
package com.tortabex;

import android.graphics.Color;

import com.landeza.R;

import app.follow.FollowManager;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$15 implements FollowManager.UnfollowCallback {
   final ZYTVLandPlayerActivity activity;

   ZYTVLandPlayerActivity$15(ZYTVLandPlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(boolean success, String message) {
      ToastUtil.showToast(this.activity, message);
      if(success) {
         this.activity.ll_follow.setBackgroundColor(Color.parseColor("#ff3264"));
         this.activity.tv_follow.setText("关注");
         this.activity.tv_follow.setTextColor(Color.parseColor("#ffffff"));
         this.activity.tv_follow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_land_follow, 0, 0, 0);
         // iv_follow may be null, so it is guarded; ll_follow and tv_follow are not.
         if(this.activity.iv_follow != null) {
            this.activity.iv_follow.setImageResource(R.drawable.icon_land_full_follow);
         }

         // The rank is never taken below zero here; a rank of 0 stays 0, and a rank of 3 becomes
         // 2.
         if(this.activity.currentChannel.getRank() > 0) {
            this.activity.currentChannel.setRank(this.activity.currentChannel.getRank() - 1);
         }

         // The anchor panel is refreshed with the updated channel only when its proxy exists.
         if(this.activity.anchorDistrictViewProxy != null) {
            this.activity.anchorDistrictViewProxy.updatePage(this.activity.currentChannel);
         }
      }

   }
}
