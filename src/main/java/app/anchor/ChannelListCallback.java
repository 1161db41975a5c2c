/*
 * Receives the project group list. A non-empty list is stored on the fragment, and
 * onProjectsLoaded is then posted to the UI thread if the fragment still has an activity. A null
 * or empty list leaves everything unchanged.
 */
package app.anchor;

import android.app.Activity;

import java.util.List;

import com.landeza.assistant.LiveApiClient;

class ChannelListCallback implements LiveApiClient.CategoryListCallback {

	final SettingBroadcastFragment owner;

	ChannelListCallback(SettingBroadcastFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onListLoaded(List groups) {
		if (groups != null && groups.size() > 0) {
			owner.projectList = groups;
			Activity activity = owner.getActivity();
			if (activity == null) {
				return;
			}
			activity.runOnUiThread(new ChannelListRefresher(this));
		}
	}

}
