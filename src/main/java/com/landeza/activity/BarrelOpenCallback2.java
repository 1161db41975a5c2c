package com.landeza.activity;

class BarrelOpenCallback2 implements com.landeza.assistant.AssistantClient.CountCallback {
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
