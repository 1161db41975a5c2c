package com.landeza.activity;

import com.landeza.assistant.LiveApiClient.CountCallback;

/**
 * Hands the open-barrel count to the UI thread before any view is touched.
 */
class BarrelOpenCallback implements CountCallback {

    final LandscapeBroadcastingActivity activity;

    BarrelOpenCallback(LandscapeBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCount(final int mCount) {
        activity.runOnUiThread(new BarrelOpenRunnable(this, mCount));
    }

}
