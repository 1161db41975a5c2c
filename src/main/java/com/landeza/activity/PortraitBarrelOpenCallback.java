package com.landeza.activity;

import com.landeza.assistant.LiveApiClient;

class PortraitBarrelOpenCallback implements LiveApiClient.CountCallback {
	final PortraitBroadcastingActivity activity;

	PortraitBarrelOpenCallback(PortraitBroadcastingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCount(int ret) {
		// The count is passed to PortraitBarrelOpenRunnable on the UI thread before any view work.
		activity.runOnUiThread(new PortraitBarrelOpenRunnable(this, ret));
	}
}
