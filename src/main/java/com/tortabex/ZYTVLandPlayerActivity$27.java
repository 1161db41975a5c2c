/*
 * Opens the landscape share popup for the current channel, anchored to l_Title with
 * popup_window_mask and given the channel's name, thumbnail URL, anchor notice and cid; while
 * currentChannel is still null it only shows a wait toast.
 */
package com.tortabex;

import android.view.View;

import app.common.SharePopup;
import app.common.ToastUtil;

class ZYTVLandPlayerActivity$27 implements View.OnClickListener {

	final ZYTVLandPlayerActivity activity;

	ZYTVLandPlayerActivity$27(ZYTVLandPlayerActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		if(activity.currentChannel != null)
		{
			SharePopup.getInstance().showLandscapeWindow(activity, activity.l_Title,activity.popup_window_mask,activity.currentChannel.getCname(),activity.currentChannel.getThumbUrl(),activity.currentChannel.getAnchorNotice(),activity.currentChannel.getCid());
		}
		else
		{
			ToastUtil.showToast(activity, "节目信息获取中，请稍后..");
		}
		
	}
}
