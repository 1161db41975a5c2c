/*
 * Click handler with an empty body. Once attached, the view takes its clicks and nothing happens.
 */
package com.landeza.activity;

import android.view.View;

class PortraitNoOpClickListener implements View.OnClickListener {
	final PortraitBroadcastingActivity activity;

	PortraitNoOpClickListener(PortraitBroadcastingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
	}
}
