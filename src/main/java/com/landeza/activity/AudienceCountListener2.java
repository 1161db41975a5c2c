package com.landeza.activity;

import com.landeza.assistant.LiveApiClient;

/**
 * Receives online and favorite counts off the UI thread and passes them to the UI thread as text.
 */
class AudienceCountListener2 implements LiveApiClient.OnlineCountCallback {
    final LandscapeBroadcastingActivity activity;

    AudienceCountListener2(LandscapeBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOnlineChanged(long online, long favorite) {
        String onlineText = Long.toString(online);
        String favoriteText = Long.toString(favorite);
        activity.runOnUiThread(new AudienceCountUpdater2(this, onlineText, favoriteText));
    }
}
