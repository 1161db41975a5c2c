/*
 * Dismisses the login prompt window and stores today's date under
 * key_last_close_no_delay_window_time in the user_common_data preferences. The date is formatted
 * as yyyy.MM.dd in the default locale and time zone, so the stored value has day precision only.
 */
package com.tortabex;

import android.view.View;

import app.common.PrefsHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

class ZYTVLandPlayerActivity$41 implements View.OnClickListener {

	final ZYTVLandPlayerActivity activity;

	ZYTVLandPlayerActivity$41(ZYTVLandPlayerActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v) 
	{
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
		String today = sdf.format(new Date(System.currentTimeMillis()));			
		
		PrefsHelper.putString(this.activity, "user_common_data", "key_last_close_no_delay_window_time",today);
		
		activity.ask_login_window_content.setVisibility(View.GONE);
	}
}
