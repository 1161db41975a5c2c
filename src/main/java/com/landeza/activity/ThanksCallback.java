/*
 * Receives the thanks result from LiveApiClient and passes the code and message to
 * PortraitThanksResultRunnable, run on the activity's UI thread.
 */
package com.landeza.activity;

import com.landeza.assistant.LiveApiClient;

class ThanksCallback implements LiveApiClient.TaskResultCallback {
	final PortraitBroadcastingActivity activity;

	ThanksCallback(PortraitBroadcastingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int ret, String msg) {
		activity.runOnUiThread(new PortraitThanksResultRunnable(this, ret, msg));
	}
}
