/*
 * Closes the gesture hint by hiding gesture_tag_content and storing false under
 * gesture_tag_need_show in the zytv_user_data preferences, so the choice outlives this activity.
 */
package com.tortabex;

import android.view.View;

import app.common.PrefsHelper;

class ZYTVLandPlayerActivity$25 implements View.OnClickListener {

	final ZYTVLandPlayerActivity activity;

	ZYTVLandPlayerActivity$25(ZYTVLandPlayerActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.gesture_tag_content.setVisibility(View.GONE);
		
		PrefsHelper.putBoolean(activity.getApplicationContext(), "zytv_user_data", "gesture_tag_need_show", false);
	}

}
