package com.landeza.activity;

import com.landeza.assistant.LiveApiClient;

class HongbaoCountListener implements LiveApiClient.CountCallback {

    final PortraitBroadcastingActivity activity;

    HongbaoCountListener(PortraitBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCount(int count) {
        // The count is applied on the UI thread by HongbaoCountUpdater.
        activity.runOnUiThread(new HongbaoCountUpdater(this, count));
    }
}
