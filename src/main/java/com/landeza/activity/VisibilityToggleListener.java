/*
 * Click handler that switches one fixed target view between VISIBLE and GONE. Any state other than
 * VISIBLE, INVISIBLE included, becomes VISIBLE on the next click.
 */
package com.landeza.activity;

import android.view.View;

class VisibilityToggleListener implements android.view.View.OnClickListener {
	final PortraitBroadcastingActivity owner;
	final View target;

	VisibilityToggleListener(PortraitBroadcastingActivity activity, View view) {
		this.owner = activity;
		this.target = view;
	}

	public void onClick(View view) {
		if (target.getVisibility() == View.VISIBLE) {
			target.setVisibility(View.GONE);
		} else {
			target.setVisibility(View.VISIBLE);
		}
	}
}
