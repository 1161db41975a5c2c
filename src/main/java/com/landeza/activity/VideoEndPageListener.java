/*
 * Keeps the video-end page indicator in step with its ViewPager. Each selected page index is
 * copied to the activity's pageIndicator.
 */
package com.landeza.activity;

import android.support.v4.view.ViewPager;

class VideoEndPageListener implements ViewPager.OnPageChangeListener {
	final ZYTVVideoEndActivity activity;
	VideoEndPageListener(ZYTVVideoEndActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {
		
	}
	@Override
	public void onPageSelected(int index) {
		activity.pageIndicator.setCurrentPage(index);
	}
	@Override
	public void onPageScrollStateChanged(int arg0) {
		
	}

}
