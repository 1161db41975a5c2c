/*
 * Receives the count from the barrel-open request and re-posts it to the UI thread as a
 * LandscapeBarrelOpenRunnable, which updates the activity.
 */
package com.landeza.activity;

import com.landeza.assistant.LiveApiClient.CountCallback;

class LandscapeBarrelOpenCallback implements CountCallback {

    final LandscapeBroadcastingActivity activity;

    LandscapeBarrelOpenCallback(LandscapeBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCount(final int mCount) {
        activity.runOnUiThread(new LandscapeBarrelOpenRunnable(this, mCount));
    }

}
