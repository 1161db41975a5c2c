/*
 * Title callback that ignores the server's response.
 */
package com.landeza.activity;

import com.landeza.assistant.LiveApiClient;

class NoOpTitleCallback implements LiveApiClient.StringCallback {

    final PortraitBroadcastingActivity activity;

    NoOpTitleCallback(PortraitBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String resp) {
    }
}
