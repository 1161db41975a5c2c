/*
 * Handles the follow response. The message is toasted either way, and on success the follow button
 * switches to its followed look ("已关注" label, grey background, cancel-follow icons) and the
 * channel's rank rises by one.
 */
package com.tortabex;

import android.graphics.Color;

import com.landeza.R;

import app.follow.FollowManager;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$16 implements FollowManager.FollowCallback {
   final ZYTVLandPlayerActivity activity;

   ZYTVLandPlayerActivity$16(ZYTVLandPlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onResponse(boolean success, String message) {
      ToastUtil.showToast(this.activity, message);
      if(success) {
         this.activity.ll_follow.setBackgroundColor(Color.parseColor("#ebebeb"));
         this.activity.tv_follow.setText("已关注");
         this.activity.tv_follow.setTextColor(Color.parseColor("#636363"));
         this.activity.tv_follow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_land_cancle_follow, 0, 0, 0);
         if(this.activity.iv_follow != null) {
            this.activity.iv_follow.setImageResource(R.drawable.icon_land_full_cancle_follow);
         }

         // There is no bound check on this path; for example, a rank of 4 becomes 5.
         this.activity.currentChannel.setRank(this.activity.currentChannel.getRank() + 1);
         // The anchor panel is updated only if its proxy has been created.
         if(this.activity.anchorDistrictViewProxy != null) {
            this.activity.anchorDistrictViewProxy.updatePage(this.activity.currentChannel);
         }
      }

   }
}
