/*
 * Keeps the tab strip and selectedIndex in step with the pager whenever the page changes, and
 * redraws the grid when one exists. The scroll callbacks are left empty.
 */
package com.landeza.activity;

import android.support.v4.view.ViewPager;

class DialectPageChangeListener implements ViewPager.OnPageChangeListener {

    final DialectTabsActivity activity;
    
    DialectPageChangeListener(DialectTabsActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int pos) {

        activity.tabView.selectTab(pos);
        activity.selectedIndex = pos;
        // gridAdapter may still be null, in which case only the tab and the index are updated.
        if (activity.gridAdapter != null) {
            activity.gridAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
