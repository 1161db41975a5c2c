package com.tortabex;

import android.graphics.Color;

import com.landeza.R;

import app.follow.FollowManager;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$15 implements FollowManager.UnfollowCallback {
   final ZYTVLandPlayerActivity this$0;

   ZYTVLandPlayerActivity$15(ZYTVLandPlayerActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public void onResponse(boolean success, String message) {
      ToastUtil.showToast(this.this$0, message);
      if(success) {
         this.this$0.ll_follow.setBackgroundColor(Color.parseColor("#ff3264"));
         this.this$0.tv_follow.setText("关注");
         this.this$0.tv_follow.setTextColor(Color.parseColor("#ffffff"));
         this.this$0.tv_follow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_land_follow, 0, 0, 0);
         // iv_follow can be absent, so it is updated only when present.
         if(this.this$0.iv_follow != null) {
            this.this$0.iv_follow.setImageResource(R.drawable.icon_land_full_follow);
         }

         // The guard keeps a count that is already zero from going negative.
         if(this.this$0.currentChannel.getRank() > 0) {
            this.this$0.currentChannel.setRank(this.this$0.currentChannel.getRank() - 1);
         }

         if(this.this$0.anchorDistrictViewProxy != null) {
            this.this$0.anchorDistrictViewProxy.updatePage(this.this$0.currentChannel);
         }
      }

   }
}
