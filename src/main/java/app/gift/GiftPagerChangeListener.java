/*
 * Keeps the portrait gift window in step with its two-page pager. On each page change it stores
 * the page as portraitNumEntryMode and closes any open quantity field or keyboard. It then
 * restyles both tabs and resets the selection. Page 0 preselects the first gift with a count of 1
 * and the enabled send button. Any other page clears the selection to -1 with a count of 0 and a
 * disabled button.
 */
package app.gift;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;

class GiftPagerChangeListener implements ViewPager.OnPageChangeListener {

	final GiftWindow owner;
	
	GiftPagerChangeListener(GiftWindow owner) {
		this.owner = owner;
	}

	@Override
	public void onPageScrollStateChanged(int state) { }

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

	@Override
	public void onPageSelected(int pos) {
		// The page index doubles as the entry mode, so GiftToggleClickListener reads giftList on
		// page 0 and propList on any other page.
		owner.portraitNumEntryMode = pos;
		if (owner.portraitNumFieldShown) {
			owner.portraitNumField.setVisibility(View.GONE);
			owner.portraitNumFieldShown = false;
		}
		if (owner.portraitKeyboard.getVisibility() == View.VISIBLE) {
			owner.portraitKeyboard.setVisibility(View.GONE);
		}
		// Four drawables are loaded on every page change, whichever page is chosen.
		Drawable selecteds_tab1 = owner.context.getResources().getDrawable(R.drawable.p_pager_tab1_img_selected);
		Drawable unselecteds_tab1 = owner.context.getResources().getDrawable(R.drawable.p_pager_tab1_img_unselected);
		Drawable selecteds_tab2 = owner.context.getResources().getDrawable(R.drawable.p_pager_tab2_img_selected);
		Drawable unselecteds_tab2 = owner.context.getResources().getDrawable(R.drawable.p_pager_tab2_img_unselected);
		// setCompoundDrawables uses each drawable's existing bounds, so each is sized to its
		// minimum width and height first.
		selecteds_tab1.setBounds(0, 0, selecteds_tab1.getMinimumWidth(), selecteds_tab1.getMinimumHeight());
		unselecteds_tab1.setBounds(0, 0, unselecteds_tab1.getMinimumWidth(), unselecteds_tab1.getMinimumHeight());
		selecteds_tab2.setBounds(0, 0, selecteds_tab2.getMinimumWidth(), selecteds_tab2.getMinimumHeight());
		unselecteds_tab2.setBounds(0, 0, unselecteds_tab2.getMinimumWidth(), unselecteds_tab2.getMinimumHeight());
		if (pos == 0) {
			// Requires giftList to hold at least one entry whenever the first page is selected.
			ImageLoader.getInstance().displayImage(owner.giftList.get(0).getPicture(), owner.portraitCurrentGiftImg, owner.imageOptions);
			owner.portraitPropIndex = 0;
			owner.portraitSelectedNum = 1;
			owner.portraitNumText.setText("1");
			owner.portraitSendButton.setBackgroundResource(R.drawable.send_gift_btn_selector);
			owner.portraitTab1Text.setCompoundDrawables(selecteds_tab1, null, null, null);
			owner.portraitTab2Text.setCompoundDrawables(unselecteds_tab2, null, null, null);
			owner.portraitTab1Selector.setBackgroundResource(R.drawable.p_pager_selector_selected);
			owner.portraitTab2Selector.setBackgroundResource(R.drawable.p_pager_selector_unselected);
			// Returning here skips the reset that the second page applies.
			return;
		}
		ImageLoader.getInstance().displayImage("", owner.portraitCurrentGiftImg, owner.imageOptions);
		// With no prop chosen yet, the send button takes its disabled background and the count
		// shows 0.
		owner.portraitSendButton.setBackgroundResource(R.drawable.send_gift_btn_disable);
		owner.portraitPropIndex = -1;
		owner.portraitSelectedNum = 0;
		owner.portraitNumText.setText("0");
		owner.portraitTab1Text.setCompoundDrawables(unselecteds_tab1, null, null, null);
		owner.portraitTab2Text.setCompoundDrawables(selecteds_tab2, null, null, null);
		owner.portraitTab1Selector.setBackgroundResource(R.drawable.p_pager_selector_unselected);
		owner.portraitTab2Selector.setBackgroundResource(R.drawable.p_pager_selector_selected);
	}

}
