/*
 * Can be run from any thread. Each run posts a RefreshUiLogRunnable wrapping itself to the
 * landscape activity's UI thread.
 */
package com.landeza.activity;

/**
 *
 *	刷新
 */
class LandscapeRefreshUiRunnable implements Runnable {
	
	final LandscapeBroadcastingActivity activity;

	LandscapeRefreshUiRunnable(LandscapeBroadcastingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.runOnUiThread(new RefreshUiLogRunnable(this));
	}
}
