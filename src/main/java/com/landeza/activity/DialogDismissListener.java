/*
 * Closes the activity's hongbaoPopup on click and clears the activity's reference to it. The popup
 * field must be non-null at the moment of the click.
 */
package com.landeza.activity;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
	final PortraitBroadcastingActivity activity;

	DialogDismissListener(PortraitBroadcastingActivity activity) {
		this.activity = activity;
	}

	public void onClick(View view) {
		activity.hongbaoPopup.dismiss();
		activity.hongbaoPopup = null;
	}
}
