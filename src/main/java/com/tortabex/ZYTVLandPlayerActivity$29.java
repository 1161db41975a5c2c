/*
 * Resolution button handler with three outcomes: a wait toast while the channel is unknown, a
 * single-resolution toast for system channels, and otherwise the resolution picker window.
 */
package com.tortabex;

import android.view.View;

import app.common.ToastUtil;

class ZYTVLandPlayerActivity$29 implements View.OnClickListener {

	final ZYTVLandPlayerActivity activity;

	ZYTVLandPlayerActivity$29(ZYTVLandPlayerActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		if(activity.currentChannel == null)
		{
			ToastUtil.showToast(activity, "节目信息获取中，请稍后.");
		}
		else if(activity.currentChannel.isSystemChannel())
		{
			ToastUtil.showToast(activity, "抱歉，该频道只有一种清晰度。");
		}
		else
		{
			 activity.showResolutionWindow();			
		}
	}

}
