/*
 * Smoothly scrolls the portrait pager to its first page. When the page changes,
 * GiftPagerChangeListener restyles the tabs and preselects the first gift.
 */
package app.gift;

import android.view.View;

class SelectFirstTabListener implements View.OnClickListener {

	final GiftWindow owner;

	SelectFirstTabListener(GiftWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.portraitPager.setCurrentItem(0, true);
	}

}
