/*
 * Toggles the share and report panel: VISIBLE becomes GONE, and GONE or INVISIBLE both become
 * VISIBLE.
 */
package com.tortabex;

import android.view.View;

class ZYTVLandPlayerActivity$36 implements View.OnClickListener {

	final ZYTVLandPlayerActivity activity;

	ZYTVLandPlayerActivity$36(ZYTVLandPlayerActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.ll_share_report.setVisibility(activity.ll_share_report.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
