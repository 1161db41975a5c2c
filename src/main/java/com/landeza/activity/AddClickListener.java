package com.landeza.activity;

import android.view.View;

/**
 * Shows the grid of all dialects in place of the tabs.
 */
class AddClickListener implements View.OnClickListener {

	final ZYTVEyeShotListActivity activity;

	AddClickListener(ZYTVEyeShotListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.gridLayout.setVisibility(View.VISIBLE);
		activity.tabLayout.setVisibility(View.INVISIBLE);
	}
}
