/*
 * Click handler that opens the send-danmaku overlay and makes sure danmaku are visible and being
 * drawn.
 */
package com.tortabex;

import android.view.View;

import com.landeza.R;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$17 implements View.OnClickListener {
   final ZYTVLandPlayerActivity activity;

   ZYTVLandPlayerActivity$17(ZYTVLandPlayerActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.ToSendDanmakuOverlay();
      // If danmaku were off, they are switched on, a toast says so, and the switch icon is changed
      // to match.
      if(!this.activity.isDanmakuOn) {
         this.activity.isDanmakuOn = true;
         this.activity.l_DanmakuSurfaceView.setIsShowMode(true);
         ToastUtil.showToast(this.activity.getApplicationContext(), "弹幕已开启");
         this.activity.l_danmaku_switch.setImageResource(R.drawable.player_danmaku_switch_on_selector);
      }

      // The surface is started only when it is not already running, so repeated clicks leave a
      // running surface alone.
      if(!this.activity.l_DanmakuSurfaceView.isRunning()) {
         this.activity.l_DanmakuSurfaceView.start();
      }

   }
}
