package com.landeza.activity;

import com.landeza.assistant.LiveApiClient;

class PortraitHongbaoCountListener implements LiveApiClient.CountCallback {

    final PortraitBroadcastingActivity activity;

    PortraitHongbaoCountListener(PortraitBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCount(int count) {
        // The count is applied on the UI thread by PortraitHongbaoCountUpdater.
        activity.runOnUiThread(new PortraitHongbaoCountUpdater(this, count));
    }
}
