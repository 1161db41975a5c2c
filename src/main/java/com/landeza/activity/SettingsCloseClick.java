/*
 * Click handler that finishes the settings activity.
 */
package com.landeza.activity;

import android.view.View;

class SettingsCloseClick implements View.OnClickListener {
	final ZYTVSettingsActivity activity;
	SettingsCloseClick(ZYTVSettingsActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
