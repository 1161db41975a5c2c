package com.landeza.activity;

import com.landeza.UserAccount;
import com.landeza.assistant.LiveApiClient;

/**
 * Stores the anchor's play cid and stream name from the authorisation reply. Only code 0 marks
 * the info as loaded.
 */
class ChannelInfoCallback implements LiveApiClient.AuthorizeCallback {

    final PrepareBroadcastingActivity activity;

    ChannelInfoCallback(PrepareBroadcastingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthorized(int code, UserAccount user, String msg) {
        activity.infoLoaded = (code == 0);
        activity.cid = user.getFigureUrl();
        activity.streamCode = user.getRegion();
    }
}
