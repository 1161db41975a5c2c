/*
 * Click handler that dismisses the activity's hongbaoPopup and then sets the field to null. It
 * expects the popup to still be set when the click arrives.
 */
package com.landeza.activity;

import android.view.View;

class DialogCloseListener implements View.OnClickListener {
	final PortraitBroadcastingActivity activity;

	DialogCloseListener(PortraitBroadcastingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.hongbaoPopup.dismiss();
		activity.hongbaoPopup = null;
	}
}
