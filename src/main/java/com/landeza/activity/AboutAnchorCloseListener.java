/*
 * Click listener that finishes the AboutAnchorTaskActivity it was built with, closing that screen
 * on tap.
 */
package com.landeza.activity;

import android.view.View;

class AboutAnchorCloseListener implements View.OnClickListener {
	
	final AboutAnchorTaskActivity activity;

	AboutAnchorCloseListener(AboutAnchorTaskActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
