package com.landeza.activity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import api.HttpCallback;

/**
 * Fills the dialect names from the reply, a JSON array of names or of {title, gid} (the title
 * names the tab, the gid is its page's dialect), then shows the tabs and pages.
 * A failed or unreadable reply leaves dialects null, so only "全部" is shown.
 */
class DialectLoadCallback extends HttpCallback {

	final ZYTVEyeShotListActivity activity;

	DialectLoadCallback(ZYTVEyeShotListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void OnSucceed(String result) {
		try {
			JSONArray array = new JSONArray(result);
			ArrayList<String> list = new ArrayList<String>();
			ArrayList<String> gids = new ArrayList<String>();
			for (int i = 0; i < array.length(); i++) {
				JSONObject obj = array.optJSONObject(i);
				list.add(obj != null ? obj.optString("title") : array.optString(i));
				gids.add(obj != null ? obj.optString("gid") : array.optString(i));
			}
			activity.dialects = list;
			activity.gids = gids;
		} catch (Exception e) {
		}
		activity.showContent();
	}

	@Override
	public void OnFailed(int statusCode, String message) {
		activity.showContent();
	}
}
