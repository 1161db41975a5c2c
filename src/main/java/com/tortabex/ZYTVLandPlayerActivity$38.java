/*
 * Report-anchor button handler. The login check comes first, so a logged-out user goes to the
 * login screen even before channel data arrives. A logged-in user gets a wait toast until
 * currentChannel is set. After that, the report screen opens with the channel's cid in the "cid"
 * extra.
 */
package com.tortabex;

import android.content.Intent;
import android.view.View;

import com.landeza.activity.ReportAnchorAtivity;
import com.landeza.activity.ZYTVLoginActivity;

import app.common.ToastUtil;
import app.common.AccountManager;

class ZYTVLandPlayerActivity$38 implements View.OnClickListener {
	final ZYTVLandPlayerActivity activity;

	ZYTVLandPlayerActivity$38(ZYTVLandPlayerActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		if(!AccountManager.getInstance().isLoggedIn())
		{
			activity.startActivity(new Intent(activity,ZYTVLoginActivity.class));
		}
		else if(activity.currentChannel == null)
		{
			ToastUtil.showToast(activity, "节目信息获取中，请稍后..");
		}
		else
		{
			Intent intent = new Intent(activity,ReportAnchorAtivity.class);
			intent.putExtra("cid", activity.currentChannel.getCid());
			activity.startActivity(intent);
		}
	}
}
