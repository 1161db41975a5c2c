/*
 * Heartbeat step that reports the stream statistics of the broadcasting screen.
 */
package com.landeza.activity;

import android.util.Log;

class PortraitHeartbeatRunnable implements Runnable {

    final PortraitBroadcastingActivity activity;

    PortraitHeartbeatRunnable(PortraitBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.i("TAG", "## ===== Live Streaming Heartbeat =====");
        activity.reportStreamStats();
    }
}
