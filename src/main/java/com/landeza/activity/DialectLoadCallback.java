package com.landeza.activity;

import java.util.ArrayList;
import java.util.List;

import com.landeza.assistant.LiveApiClient;
import com.landeza.assistant.MatchGroup;

/**
 * Takes the dialect list as the dialect screen loads it ("全部" first, then each {title, gid}) and,
 * on the UI thread, the titles as tab names and the gids as each page's dialect.
 */
class DialectLoadCallback implements LiveApiClient.CategoryListCallback {

	final ZYTVEyeShotListActivity activity;

	DialectLoadCallback(ZYTVEyeShotListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onListLoaded(final List list) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.dialects = new ArrayList<String>();
				activity.gids = new ArrayList<String>();
				for (Object group : list) {
					activity.dialects.add(((MatchGroup) group).getId());
					activity.gids.add(((MatchGroup) group).getName());
				}
				activity.showContent();
			}
		});
	}
}
