/*
 * Heartbeat step that reloads the audience count and the wine task on the broadcasting screen, in
 * that order.
 */
package com.landeza.activity;

import android.util.Log;

class HeartbeatTaskRunnable implements Runnable {

    final PortraitBroadcastingActivity activity;

    HeartbeatTaskRunnable(PortraitBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Log.i("TAG", "## ===== Live Streaming Heartbeat =====");
        activity.loadAudienceCount();
        activity.loadWineTask();
    }
}
