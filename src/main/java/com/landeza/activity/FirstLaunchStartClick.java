/*
 * Start button on the last guide page. It stores false under user_first_launch in the user_info
 * preferences, opens the main activity, and finishes the guide so it leaves the back stack.
 */
package com.landeza.activity;

import android.content.Intent;
import android.view.View;

import app.common.PrefsHelper;

class FirstLaunchStartClick implements View.OnClickListener {
	final FirstLaunchNavigateActivity.NavigatePagerAdapter owner;
	FirstLaunchStartClick(FirstLaunchNavigateActivity.NavigatePagerAdapter owner) {
		this.owner = owner;
	}
	@Override
	public void onClick(View arg0) {
		PrefsHelper.putBoolean(owner.activity.getApplicationContext(), "user_info", "user_first_launch", false);
		owner.activity.startActivity(new Intent(owner.activity,
				ZYTVMainActivity.class));
		owner.activity.finish();
	}

}
