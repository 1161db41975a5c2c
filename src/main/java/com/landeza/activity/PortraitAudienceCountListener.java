/*
 * Takes audience numbers from the live API client. It keeps a running peak of viewers and the gain
 * in subscribers since the first reading, then posts the new counts to the UI.
 */
package com.landeza.activity;

import com.landeza.assistant.LiveApiClient;

class PortraitAudienceCountListener implements LiveApiClient.OnlineCountCallback {

    final PortraitBroadcastingActivity activity;

    PortraitAudienceCountListener(PortraitBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOnlineChanged(long online, long subscriber) {
        final String audienceCount = Long.toString(online);
        final String subscriberCount = Long.toString(subscriber);
        // rewardTotal only ever grows, so it holds the highest online count seen.
        if (online > activity.rewardTotal) {
            activity.rewardTotal = online;
        }
        // A negative wineTaskId means no baseline yet, so the first subscriber value becomes it.
        if (activity.wineTaskId < 0) {
            activity.wineTaskId = subscriber;
        }
        // For example, a first reading of 120 gives 0, and a later reading of 135 gives 15.
        activity.wineCount = subscriber - activity.wineTaskId;

        activity.runOnUiThread(new PortraitAudienceCountUpdater(this, audienceCount, subscriberCount));
    }
}
