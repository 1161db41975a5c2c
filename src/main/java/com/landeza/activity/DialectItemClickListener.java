/*
 * When a dialect in the grid is tapped, selects the same index in the tab strip and the pager,
 * then swaps the grid back out for the tab layout.
 */
package com.landeza.activity;

import android.view.View;
import android.widget.AdapterView;

class DialectItemClickListener implements AdapterView.OnItemClickListener {

    final DialectTabsActivity activity;
    
    DialectItemClickListener(DialectTabsActivity activity) {
        this.activity = activity;
    }
    
    /**
     * click item callback
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {

        // The grid position is used directly as the tab and page index, so the grid, tabs and
        // pages must share one order.
        activity.selectedIndex = position;
        activity.tabView.selectTab(activity.selectedIndex);
        activity.viewPager.setCurrentItem(activity.selectedIndex);

        // hide grid layout and show tab layout
        activity.tabLayout.setVisibility(View.VISIBLE);
        activity.gridLayout.setVisibility(View.GONE);
    }

}
