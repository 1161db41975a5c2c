/*
 * Toggles danmaku display on each tap. It flips isDanmakuOn, logs an on or off stat event and
 * shows a toast. It also switches both the danmaku view's visibility and the surface view's show
 * mode.
 */
package com.tortabex;

import android.view.View;

import com.landeza.R;

import app.stats.StatHelper;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$26 implements View.OnClickListener {

	final ZYTVLandPlayerActivity activity;
	
	ZYTVLandPlayerActivity$26(ZYTVLandPlayerActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		if (activity.isDanmakuOn) 
		{
			StatHelper.getInstance(activity.getApplicationContext()).onEvent(activity.getApplicationContext(), "click_player_activity", "click_danmaku_off");
			
			activity.isDanmakuOn = false;
			ToastUtil.showToast(activity.getApplicationContext(), "弹幕已关闭");
			activity.l_Danmaku.setVisibility(View.INVISIBLE);
			activity.l_DanmakuSurfaceView.setIsShowMode(false);
		} 
		else 
		{
			StatHelper.getInstance(activity.getApplicationContext()).onEvent(activity.getApplicationContext(), "click_player_activity", "click_danmaku_on");
			
			activity.isDanmakuOn = true;
			ToastUtil.showToast(activity.getApplicationContext(), "弹幕已开启");
			activity.l_DanmakuSurfaceView.setIsShowMode(true);
			activity.l_Danmaku.setVisibility(View.VISIBLE);
		}

		// Runs after either branch and reads the flag's new value, so the icon shows the on
		// selector when danmaku is now on and the off selector otherwise.
		activity.l_danmaku_switch.setImageResource(activity.isDanmakuOn ? R.drawable.player_danmaku_switch_on_selector : R.drawable.player_danmaku_switch_off_selector);
	}
}
