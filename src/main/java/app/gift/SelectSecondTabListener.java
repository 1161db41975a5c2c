/*
 * Smoothly scrolls the portrait pager to its second page. When the page changes,
 * GiftPagerChangeListener clears the selection and disables sending.
 */
package app.gift;

import android.view.View;

class SelectSecondTabListener implements View.OnClickListener {

	final GiftWindow owner;

	SelectSecondTabListener(GiftWindow owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		owner.portraitPager.setCurrentItem(1, true);
	}

}
