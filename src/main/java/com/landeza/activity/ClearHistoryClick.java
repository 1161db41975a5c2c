package com.landeza.activity;

import android.view.View;

import java.util.ArrayList;

import com.landeza.activity.PreferenceUtils;
import com.landeza.activity.SessionManager;

class ClearHistoryClick implements View.OnClickListener {
	final ZYTVSearchActivity activity;
	ClearHistoryClick(ZYTVSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// Clears the in-memory history.
		activity.searchRecords = new ArrayList<String>();
		activity.recordAdapter.notifyDataSetChanged();
		// Persists an empty string under user_search/user_search_records.
		PreferenceUtils.putString(SessionManager.getInstance().getAppContext(), "user_search", "user_search_records", "");
		activity.showState(1003);
	}

}
