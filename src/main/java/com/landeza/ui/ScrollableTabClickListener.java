/*
 * Each tab gets its own listener carrying its index. A click first notifies the tab view's
 * listener, if one is set, and then selects that tab.
 */
package com.landeza.ui;

import android.view.View;

class ScrollableTabClickListener implements View.OnClickListener {

	final int index;
	final ScrollableTabView tabView;

	ScrollableTabClickListener(ScrollableTabView tabView, int index) {
		this.tabView = tabView;
		this.index = index;
	}

	@Override
	public void onClick(View v) {
		if (tabView.onTabClickListener != null) {
			tabView.onTabClickListener.onTabClick(v,index);
		}
		tabView.selectTab(index);
	}
}
