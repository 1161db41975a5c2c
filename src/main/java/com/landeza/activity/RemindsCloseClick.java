/*
 * Click handler that finishes the reminders activity.
 */
package com.landeza.activity;

import android.view.View;

class RemindsCloseClick implements View.OnClickListener {
	final ZYTVRemindsProgramsActivity activity;
	RemindsCloseClick(ZYTVRemindsProgramsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.finish();
	}

}
