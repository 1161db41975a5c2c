/*
 * Receives the daily hongbao send count and posts it to the UI thread through
 * LandscapeHongbaoCountUpdater.
 */
package com.landeza.activity;

import com.landeza.assistant.LiveApiClient;

class LandscapeHongbaoCountListener implements LiveApiClient.CountCallback {
    final LandscapeBroadcastingActivity activity;

    LandscapeHongbaoCountListener(LandscapeBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCount(int count) {
        // The count may come from a pool thread, so the view update runs through runOnUiThread.
        activity.runOnUiThread(new LandscapeHongbaoCountUpdater(this, count));
    }
}
