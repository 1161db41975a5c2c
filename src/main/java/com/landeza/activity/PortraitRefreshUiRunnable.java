/*
 * Asks the activity reached through its UiRefreshRunnable owner to update its network status,
 * logging each refresh.
 */
package com.landeza.activity;

import android.util.Log;

class PortraitRefreshUiRunnable implements Runnable {

    final UiRefreshRunnable owner;

    PortraitRefreshUiRunnable(UiRefreshRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Runs on the UI thread, posted by UiRefreshRunnable.
        Log.i("TAG", "## ===== Refresh UI =====");
        owner.activity.updateNetworkStatus();
    }
}
