/*
 * One heartbeat tick: logs a marker line, then has the landscape broadcasting activity report its
 * stats on the calling thread.
 */
package com.landeza.activity;

import android.util.Log;

/**
 * 心跳线程
 */
class LandscapeHeartbeatRunnable implements Runnable {
	
	final LandscapeBroadcastingActivity activity;

	LandscapeHeartbeatRunnable(LandscapeBroadcastingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Log.i("TAG", "## ===== Live Streaming Heartbeat =====");
		activity.reportStats();
	}
}
