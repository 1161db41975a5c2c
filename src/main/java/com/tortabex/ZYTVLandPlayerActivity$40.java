/*
 * Opens the login screen on every tap, with no check of the current login state, so a logged-in
 * user also reaches it.
 */
package com.tortabex;

import android.content.Intent;
import android.view.View;

import com.landeza.activity.ZYTVLoginActivity;

class ZYTVLandPlayerActivity$40 implements View.OnClickListener {

	final ZYTVLandPlayerActivity activity;

	ZYTVLandPlayerActivity$40(ZYTVLandPlayerActivity activity) 
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) 
	{
		activity.startActivity(new Intent(activity,ZYTVLoginActivity.class));
	}

}
