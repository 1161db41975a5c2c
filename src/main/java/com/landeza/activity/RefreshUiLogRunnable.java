/*
 * Logs a refresh marker, then asks the landscape activity for its open status, its network status
 * and its broadcast info, in that order.
 */
package com.landeza.activity;

import android.util.Log;

class RefreshUiLogRunnable implements Runnable {

	final LandscapeRefreshUiRunnable parent;

	RefreshUiLogRunnable(LandscapeRefreshUiRunnable parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		Log.i("TAG", "## ===== Refresh UI =====");
		parent.activity.requestOpenStatus();
		parent.activity.updateNetworkStatus();
		parent.activity.requestBroadcastInfo();
	}
}
