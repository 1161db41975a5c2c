package com.landeza.activity;

import com.landeza.assistant.LiveApiClient;

class BarrelOpenCallback2 implements LiveApiClient.CountCallback {
	final PortraitBroadcastingActivity activity;

	BarrelOpenCallback2(PortraitBroadcastingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCount(int ret) {
		// The count is passed to BarrelOpenRunnable2 on the UI thread before any view work.
		activity.runOnUiThread(new BarrelOpenRunnable2(this, ret));
	}
}
