/*
 * Stores a live authorization result on the fragment: infoReady is true only for code 0, and
 * channelId and streamName come from the account's figure-URL and region values.
 */
package app.anchor;

import com.landeza.UserAccount;
import com.landeza.assistant.LiveApiClient;

class ChannelInfoCallback implements LiveApiClient.AuthorizeCallback {

	final SettingBroadcastFragment owner;

	ChannelInfoCallback(SettingBroadcastFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onAuthorized(int code, UserAccount user, String msg) {
		owner.infoReady = (code == 0);
		owner.channelId = user.getFigureUrl();
		owner.streamName = user.getRegion();
	}

}
