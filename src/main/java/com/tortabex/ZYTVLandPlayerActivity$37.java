/*
 * Opens the portrait share popup for the current channel, anchored to p_Title with
 * popup_window_mask and given the channel's name, thumbnail URL, anchor notice and cid; with no
 * channel loaded yet it only shows a wait toast.
 */
package com.tortabex;

import android.view.View;

import app.common.SharePopup;
import app.common.ToastUtil;

class ZYTVLandPlayerActivity$37 implements View.OnClickListener {

	final ZYTVLandPlayerActivity activity;

	ZYTVLandPlayerActivity$37(ZYTVLandPlayerActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		if(activity.currentChannel != null)
		{
			SharePopup.getInstance().showPortraitWindow(activity, activity.p_Title,activity.popup_window_mask,activity.currentChannel.getCname(),activity.currentChannel.getThumbUrl(),activity.currentChannel.getAnchorNotice(),activity.currentChannel.getCid());
		}
		else
		{
			ToastUtil.showToast(activity, "节目信息获取中，请稍后..");
		}
	}
}
