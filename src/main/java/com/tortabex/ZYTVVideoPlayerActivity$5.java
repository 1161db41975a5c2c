/*
 * Click handler that opens the send-danmaku overlay and makes sure danmaku display is running. If
 * danmaku was off, it turns it on, shows a toast and swaps the switch icon.
 */
package com.tortabex;

import android.view.View;

import app.common.ToastUtil;

import com.landeza.R;

class ZYTVVideoPlayerActivity$5 implements View.OnClickListener {
  final ZYTVVideoPlayerActivity activity;

  ZYTVVideoPlayerActivity$5(ZYTVVideoPlayerActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.ToSendDanmakuOverlay();
    if (!activity.isDanmakuOn) {
	    activity.isDanmakuOn = true;
	    activity.l_DanmakuSurfaceView.setIsShowMode(true);
	    ToastUtil.showToast(activity.getApplicationContext(), "弹幕已开启");
	    activity.l_danmaku_switch.setImageResource(R.drawable.player_danmaku_switch_on_selector);
	  }
    // This check is separate from the on/off check, so the surface view is restarted even when
    // danmaku was already on but the view had stopped.
    if (!activity.l_DanmakuSurfaceView.isRunning())
      activity.l_DanmakuSurfaceView.start();
    return;
  }
}
