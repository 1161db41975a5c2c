/*
 * Takes a count from the live API client and posts it to the UI thread for display.
 */
package com.landeza.activity;

import com.landeza.assistant.LiveApiClient;

class ViewerCountListener implements LiveApiClient.CountCallback {

    final PortraitBroadcastingActivity activity;

    ViewerCountListener(PortraitBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCount(int count) {
        activity.runOnUiThread(new ViewerCountUpdater(this, count));
    }
}
