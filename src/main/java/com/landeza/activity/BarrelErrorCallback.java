/*
 * Receives a task result from LiveApiClient and passes its code and message to a
 * HongbaoSendResultTask, which runs on the activity's UI thread.
 */
package com.landeza.activity;

import com.landeza.assistant.LiveApiClient;

class BarrelErrorCallback implements LiveApiClient.TaskResultCallback {
	final PortraitBroadcastingActivity activity;

	BarrelErrorCallback(PortraitBroadcastingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(int ret, String msg) {
		activity.runOnUiThread(new HongbaoSendResultTask(this, ret, msg));
	}

}
