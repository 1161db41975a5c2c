/*
 * Keeps the tab highlight in step with swipes of the pager.
 */
package com.landeza.activity;

import android.support.v4.view.ViewPager;

/**
 * Highlights the tab of the selected page.
 */
class YingchaoPageChangeListener implements ViewPager.OnPageChangeListener {

	final YingchaoActivity activity;

	YingchaoPageChangeListener(YingchaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
