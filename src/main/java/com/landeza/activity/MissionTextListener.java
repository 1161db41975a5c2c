/*
 * Implements LiveApiClient.StringCallback for LandscapeBroadcastingActivity and keeps that
 * activity in a final field.
 */
package com.landeza.activity;

import com.landeza.assistant.LiveApiClient;

class MissionTextListener implements LiveApiClient.StringCallback {
	
	final LandscapeBroadcastingActivity activity;

	MissionTextListener(LandscapeBroadcastingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResult(String result) {

	}
}
