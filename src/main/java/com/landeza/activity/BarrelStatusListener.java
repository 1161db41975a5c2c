/*
 * Receives barrel status from the live API client and hands it to the UI thread. There it is
 * applied by a new BarrelStatusUpdater.
 */
package com.landeza.activity;

import com.landeza.assistant.CaskInfo;
import com.landeza.assistant.LiveApiClient;

class BarrelStatusListener implements LiveApiClient.SubscriberCallback {

    final PortraitBroadcastingActivity activity;

    BarrelStatusListener(PortraitBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoaded(CaskInfo status) {
        // The callback thread may not touch views, so the work is posted with runOnUiThread.
        activity.runOnUiThread(new BarrelStatusUpdater(this, status));
    }

}
