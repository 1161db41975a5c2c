package com.tortabex;

import android.view.View;

import com.landeza.R;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$17 implements View.OnClickListener {
   final ZYTVLandPlayerActivity this$0;

   ZYTVLandPlayerActivity$17(ZYTVLandPlayerActivity activity) {
      this.this$0 = activity;
   }

   @Override
   public void onClick(View view) {
      this.this$0.ToSendDanmakuOverlay();
      if(!this.this$0.isDanmakuOn) {
         this.this$0.isDanmakuOn = true;
         this.this$0.l_DanmakuSurfaceView.setIsShowMode(true);
         ToastUtil.showToast(this.this$0.getApplicationContext(), "弹幕已开启");
         this.this$0.l_danmaku_switch.setImageResource(R.drawable.player_danmaku_switch_on_selector);
      }

      if(!this.this$0.l_DanmakuSurfaceView.isRunning()) {
         this.this$0.l_DanmakuSurfaceView.start();
      }

   }
}
