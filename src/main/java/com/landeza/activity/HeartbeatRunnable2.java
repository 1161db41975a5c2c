package com.landeza.activity;

import android.util.Log;

class HeartbeatRunnable2 implements Runnable {

    final PortraitBroadcastingActivity activity;

    HeartbeatRunnable2(PortraitBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.i("TAG", "## ===== Live Streaming Heartbeat =====");
        // Runs on the calling thread. Nothing here posts to the UI thread.
        activity.reportStreamStats();
    }
}
