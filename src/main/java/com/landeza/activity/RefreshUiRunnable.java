package com.landeza.activity;

/**
 *
 *	刷新
 */
class RefreshUiRunnable implements Runnable {
	
	final LandscapeBroadcastingActivity activity;

	RefreshUiRunnable(LandscapeBroadcastingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new RefreshUiLogRunnable(this));
	}
}
