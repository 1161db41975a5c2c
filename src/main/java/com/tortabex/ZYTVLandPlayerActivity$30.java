/*
 * Back button handler that routes the tap through onBackPressed, so it takes the same path as the
 * system back key.
 */
package com.tortabex;

import android.view.View;

class ZYTVLandPlayerActivity$30 implements View.OnClickListener {
	final ZYTVLandPlayerActivity activity;

	ZYTVLandPlayerActivity$30(ZYTVLandPlayerActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		activity.onBackPressed();
	}
	
}
