package com.landeza.activity;

import android.util.Log;

class RefreshUiLogRunnable implements Runnable {

	final RefreshUiRunnable parent;

	RefreshUiLogRunnable(RefreshUiRunnable parent) {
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
