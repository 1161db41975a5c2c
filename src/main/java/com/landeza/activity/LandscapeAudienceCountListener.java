/*
 * Receives online and favorite counts, turns them into decimal strings and hands them to
 * LandscapeAudienceCountUpdater on the activity's UI thread.
 */
package com.landeza.activity;

import com.landeza.assistant.LiveApiClient;

class LandscapeAudienceCountListener implements LiveApiClient.OnlineCountCallback {
    final LandscapeBroadcastingActivity activity;

    LandscapeAudienceCountListener(LandscapeBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOnlineChanged(long online, long favorite) {
        String onlineText = Long.toString(online);
        String favoriteText = Long.toString(favorite);
        // The counts can arrive from a LiveApiClient pool thread (OnlineCountFetcher), so the text
        // update is posted to the UI thread.
        activity.runOnUiThread(new LandscapeAudienceCountUpdater(this, onlineText, favoriteText));
    }
}
