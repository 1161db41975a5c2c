/*
 * Clears the search history. It swaps in an empty list, redraws the history adapter, stores an
 * empty string under user_search_records in the user_search preferences, and then calls
 * showState(1003) on the search activity.
 */
package com.landeza.activity;

import android.view.View;

import java.util.ArrayList;

import app.common.PrefsHelper;
import app.common.DeviceInfo;

class ClearHistoryClick implements View.OnClickListener {
	final ZYTVSearchActivity activity;
	ClearHistoryClick(ZYTVSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		activity.searchRecords = new ArrayList<String>();
		activity.recordAdapter.notifyDataSetChanged();
		PrefsHelper.putString(DeviceInfo.getInstance().getAppContext(), "user_search", "user_search_records", "");
		activity.showState(1003);
	}

}
