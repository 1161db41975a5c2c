/*
 * Follow-button tap handler that calls clickFollowBtn, dropping the tap whenever
 * NetworkUtil.isFastClick reports true.
 */
package com.tortabex;

import android.view.View;

import app.common.NetworkUtil;

class ZYTVLandPlayerActivity$28 implements View.OnClickListener {

	final ZYTVLandPlayerActivity activity;

	ZYTVLandPlayerActivity$28(ZYTVLandPlayerActivity activity) 
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) 
	{
		if(!NetworkUtil.isFastClick())
		{
			activity.clickFollowBtn();
		}
	}

}
