/*
 * Keeps the first-launch page indicator in step with the ViewPager. Each newly selected page index
 * is copied to the activity's pageIndicator, and the scroll callbacks are left empty.
 */
package com.landeza.activity;

import android.support.v4.view.ViewPager;

class FirstLaunchPageListener implements ViewPager.OnPageChangeListener {
	final FirstLaunchNavigateActivity activity;
	FirstLaunchPageListener (FirstLaunchNavigateActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}

	@Override
	public void onPageSelected(int position) {
		activity.pageIndicator.setCurrentPage(position);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

}
