/*
 * Receives a CaskInfo from LiveApiClient and hands it to MissionUpdateRunnable through
 * runOnUiThread, so all view updates happen on the UI thread.
 */
package com.landeza.activity;

import com.landeza.assistant.CaskInfo;
import com.landeza.assistant.LiveApiClient;

class MissionStatusListener implements LiveApiClient.SubscriberCallback {
	
	final LandscapeBroadcastingActivity activity;

	MissionStatusListener(LandscapeBroadcastingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLoaded(CaskInfo mission) {
		activity.runOnUiThread(new MissionUpdateRunnable(this, mission));
	}
}
