/*
 * Carries a room request from the map page's script bridge. It starts playback of the given
 * channel id with an empty second argument, using the app context.
 */
package com.landeza.activity;

import app.common.DeviceInfo;
import app.common.PlayerLauncher;

/**
 * Opens the room the map page asked for.
 */
class OpenRoomRunnable implements Runnable {

	final YingchaoWebActivity.JsBridge owner;
	final String cid;

	OpenRoomRunnable(YingchaoWebActivity.JsBridge owner, String cid) {
		this.owner = owner;
		this.cid = cid;
	}

	@Override
	public void run() {
		PlayerLauncher.getInstance().playChannel(DeviceInfo.getInstance().getAppContext(), cid, "");
	}
}
