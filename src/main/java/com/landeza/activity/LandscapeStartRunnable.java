/*
 * Posts LandscapeEnableRunnable through the broadcasting activity's runOnUiThread, so the progress
 * indicator is hidden on the UI thread.
 */
package com.landeza.activity;

class LandscapeStartRunnable implements Runnable {
	
	final LandscapeBroadcastingActivity activity;

	LandscapeStartRunnable(LandscapeBroadcastingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new LandscapeEnableRunnable(this));
	}
}
