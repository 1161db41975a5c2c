/*
 * When a tab is clicked, moves the pager to that page, records it as selectedIndex, and redraws
 * the grid so its selection matches.
 */
package com.landeza.activity;

import android.view.View;

import com.landeza.ui.ScrollableTabView;

class DialectTabSelectListener implements ScrollableTabView.OnTabClickListener {

    final ZYTVDialectListActivity activity;
    
    DialectTabSelectListener(ZYTVDialectListActivity activity) {
        this.activity = activity;
    }
    
    /**
     * show the page of the clicked tab
     */
    @Override
    public void onTabClick(View view, int pos) {
        
        activity.viewPager.setCurrentItem(pos);
        activity.selectedIndex = pos;
        // DialectDataRunnable sets gridAdapter only once the data has loaded, so a tab click
        // before then skips the redraw.
        if (activity.gridAdapter != null) {
            activity.gridAdapter.notifyDataSetChanged();
        }
    }

}
