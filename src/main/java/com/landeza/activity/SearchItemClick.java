/*
 * Runs a search for a tapped history entry. It puts the text into the search box, moves the cursor
 * to its end, and then searches. The tap position indexes searchRecords directly.
 */
package com.landeza.activity;

import android.view.View;
import android.widget.AdapterView;

class SearchItemClick implements AdapterView.OnItemClickListener {
	final ZYTVSearchActivity activity;
	SearchItemClick(ZYTVSearchActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		activity.searchInput.setText(activity.searchRecords.get(position));
		activity.searchInput.setSelection(activity.searchRecords.get(position).length());
		activity.search(activity.searchRecords.get(position));
	}

}
