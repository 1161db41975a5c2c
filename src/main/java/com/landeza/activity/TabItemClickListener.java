package com.landeza.activity;

import android.view.View;

import com.landeza.ui.ScrollableTabView;

/**
 * Shows the page of the tapped tab and marks it in the dialect grid.
 */
class TabItemClickListener implements ScrollableTabView.OnTabClickListener {

	final ZYTVEyeShotListActivity activity;

	TabItemClickListener(ZYTVEyeShotListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTabClick(View view, int position) {
		activity.viewPager.setCurrentItem(position);
		activity.selectedIndex = position;
		if (activity.gridAdapter != null) {
			activity.gridAdapter.notifyDataSetChanged();
		}
	}
}
