package com.landeza.activity;

import android.view.View;

/**
 * Click handler that has no effect when invoked.
 */
class NoOpClickListener implements View.OnClickListener {
	final PortraitBroadcastingActivity activity;

	NoOpClickListener(PortraitBroadcastingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
	}
}
