package com.tortabex;

import android.graphics.Color;

import com.landeza.R;

import app.follow.FollowManager;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$16 implements FollowManager.FollowCallback {
   final ZYTVLandPlayerActivity this$0;

   ZYTVLandPlayerActivity$16(ZYTVLandPlayerActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public void onResponse(boolean success, String message) {
      ToastUtil.showToast(this.this$0, message);
      if(success) {
         this.this$0.ll_follow.setBackgroundColor(Color.parseColor("#ebebeb"));
         this.this$0.tv_follow.setText("已关注");
         this.this$0.tv_follow.setTextColor(Color.parseColor("#636363"));
         this.this$0.tv_follow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_land_cancle_follow, 0, 0, 0);
         if(this.this$0.iv_follow != null) {
            this.this$0.iv_follow.setImageResource(R.drawable.icon_land_full_cancle_follow);
         }

         // The count is changed locally and not refetched. No upper bound is applied, unlike the
         // floor on unfollow.
         this.this$0.currentChannel.setRank(this.this$0.currentChannel.getRank() + 1);
         if(this.this$0.anchorDistrictViewProxy != null) {
            this.this$0.anchorDistrictViewProxy.updatePage(this.this$0.currentChannel);
         }
      }

   }
}
