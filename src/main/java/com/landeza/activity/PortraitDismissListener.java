/*
 * When the dialog is dismissed, stores false for gesture_tag_need_show_portrait in the
 * zytv_user_data preferences, so later reads of that flag get false.
 */
package com.landeza.activity;

import android.content.DialogInterface;
import app.common.PrefsHelper;

class PortraitDismissListener implements DialogInterface.OnDismissListener {
	final PortraitBroadcastingActivity activity;

	PortraitDismissListener(PortraitBroadcastingActivity activity) {
		this.activity = activity;
	}

	public void onDismiss(DialogInterface dialog) {
		PrefsHelper.putBoolean(activity.getApplicationContext(),
				"zytv_user_data", "gesture_tag_need_show_portrait", false);

	}
}
