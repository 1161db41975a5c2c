/*
 * Keeps MyWalletActivity's tab selection in step with its ViewPager. Each page selection calls
 * selectTab with the same index, and scroll callbacks are ignored.
 */
package com.landeza.activity;

import android.support.v4.view.ViewPager;

class WalletPageChangeListener implements ViewPager.OnPageChangeListener {
	final MyWalletActivity activity;

	WalletPageChangeListener(MyWalletActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.selectTab(position);

	}
}
