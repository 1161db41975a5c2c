package com.tortabex;

import android.view.View;

import util.ShareHelper;
import util.ToastUtils;

/**
 * Opens the landscape share window for the current channel.
 */
class ZYTVLandPlayerActivity$27 implements View.OnClickListener {

	final ZYTVLandPlayerActivity activity;

	ZYTVLandPlayerActivity$27(ZYTVLandPlayerActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		// Channel info may still be loading; sharing needs its title, image and id.
		if(activity.currentChannel != null)
		{
			ShareHelper.getInstance().showLandscapeShareWindow(activity, activity.l_Title,activity.popup_window_mask,activity.currentChannel.getTitle(),activity.currentChannel.getImageUrl(),activity.currentChannel.getDescription(),activity.currentChannel.getChannelId(),activity.channelId);
		}
		else
		{
			ToastUtils.showToast(activity, "节目信息获取中，请稍后..");
		}
		
	}
}
