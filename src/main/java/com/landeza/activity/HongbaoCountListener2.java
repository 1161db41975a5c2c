package com.landeza.activity;

import com.landeza.assistant.LiveApiClient;

class HongbaoCountListener2 implements LiveApiClient.CountCallback {
    final LandscapeBroadcastingActivity activity;

    HongbaoCountListener2(LandscapeBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCount(int count) {
        // The count arrives on a pool thread, so the view update is posted to the UI thread.
        activity.runOnUiThread(new HongbaoCountUpdater2(this, count));
    }
}
