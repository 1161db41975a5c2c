/*
 * Keeps the apply-anchor activity in step with its ViewPager. When a page is selected, it records
 * the page's fragment tag and index and restyles the tabs; scroll callbacks are ignored.
 */
package com.landeza.activity;

import android.support.v4.view.ViewPager;

import com.landeza.R;

class ApplyAnchorPageChangeListener implements ViewPager.OnPageChangeListener {
            
              final ZYTVApplyAnchorActivity activity;

    ApplyAnchorPageChangeListener(ZYTVApplyAnchorActivity activity) {
        this.activity = activity;
    }
            
              @Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}
            
              
              @Override
		public void onPageSelected(int index) {
			// Builds the tag in the form FragmentPagerAdapter gives its fragments,
			// android:switcher:<pager id>:<index>, so the activity can look up the fragment on the
			// selected page; for index 2 the tag ends in ":2".
			activity.currentFragmentTag = "android:switcher:" + R.id.viewPager + ":" + index;
			activity.tabIndex = index;
			activity.updateTabStyles(index);
		}
            
              @Override
		public void onPageScrollStateChanged(int state) {
		}
}
