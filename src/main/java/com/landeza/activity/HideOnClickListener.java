/*
 * Click handler that hides one fixed target view by setting it to GONE when it is visible. A click
 * never shows the view again.
 */
package com.landeza.activity;

import android.view.View;

class HideOnClickListener implements View.OnClickListener {
	final PortraitBroadcastingActivity owner;
	final View target;

	HideOnClickListener(PortraitBroadcastingActivity activity, View view) {
		this.owner = activity;
		this.target = view;
	}

	public void onClick(View view) {
		if (target.getVisibility() == View.VISIBLE) {
			target.setVisibility(View.GONE);
		}
	}
}
