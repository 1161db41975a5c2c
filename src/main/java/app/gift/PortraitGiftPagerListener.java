/*
 * Keeps the portrait gift window in step with its pager. On each page change it closes the number
 * field and the keyboard, then resets the selection. Page 0 selects the first gift with a count of
 * 1 and an active send button. Any other page clears the selection to index -1 and count 0 and
 * shows a disabled-looking button. The two tab labels swap their icon, text colour and underline
 * background to mark the current page.
 */
package app.gift;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;

class PortraitGiftPagerListener implements ViewPager.OnPageChangeListener  {
    final GiftWindow window;

    @Override
    public void onPageScrolled(int i, float v, int i2) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageSelected(int index) {
        // PortraitNewSendGiftClickListener reads this value: mode 0 sends from giftList, and any other value
        // uses propList.
        window.portraitNumEntryMode = index;
        // Open number input is closed on every page change, whichever page was left.
        if (window.portraitNumFieldShown) {
            window.portraitNumField.setVisibility(View.GONE);
            window.portraitNumFieldShown = false;
        }
        if (window.portraitKeyboard.getVisibility() == View.VISIBLE) {
            window.portraitKeyboard.setVisibility(View.GONE);
        }

        Drawable tab1_selected_drawable = window.context.getResources().getDrawable(R.drawable.p_pager_tab1_img_selected);
        Drawable tab1_unselected_drawable = window.context.getResources().getDrawable(R.drawable.p_pager_tab1_img_unselected);
        Drawable tab2_selected_drawble = window.context.getResources().getDrawable(R.drawable.p_pager_tab2_img_selected);
        Drawable tab2_unselected_drawable = window.context.getResources().getDrawable(R.drawable.p_pager_tab2_img_unselected);

        // setCompoundDrawables draws each drawable within its own bounds, so the bounds are set to
        // the minimum size first; without them the tab icons would not show.
        tab1_selected_drawable.setBounds(0, 0, tab1_selected_drawable.getMinimumWidth(),
                tab1_selected_drawable.getMinimumHeight());
        tab1_unselected_drawable.setBounds(0, 0, tab1_unselected_drawable.getMinimumWidth(),
                tab1_unselected_drawable.getMinimumHeight());
        tab2_selected_drawble.setBounds(0, 0, tab2_selected_drawble.getMinimumWidth(),
                tab2_selected_drawble.getMinimumHeight());
        tab2_unselected_drawable.setBounds(0, 0, tab2_unselected_drawable.getMinimumWidth(),
                tab2_unselected_drawable.getMinimumHeight());

        if (index == 0) {
            // giftList must hold at least one gift here, because the first gift becomes the
            // current selection.
            ImageLoader.getInstance().displayImage(window.giftList.get(0).getPicture(), window.portraitCurrentGiftImg, window.imageOptions);
            window.portraitPropIndex = 0;
            // The count of 1 is also written to the visible counter, so the text matches the
            // state.
            window.portraitSelectedNum = 1;
            window.portraitNumText.setText("1");

            window.portraitSendButton.setBackgroundResource(R.drawable.send_gift_btn_selector);

            window.portraitTab1Text.setCompoundDrawables(tab1_selected_drawable, null, null, null);
            window.portraitTab2Text.setCompoundDrawables(tab2_unselected_drawable, null, null, null);

            // The selected tab's text gets the darker grey and the other tab's text the lighter
            // one.
            window.portraitTab1Text.setTextColor(0xFF555555);
            window.portraitTab2Text.setTextColor(0xFF989898);

            window.portraitTab1Selector.setBackgroundResource(R.drawable.p_pager_selector_selected);
            window.portraitTab2Selector.setBackgroundResource(R.drawable.p_pager_selector_unselected);
        } else {
            ImageLoader.getInstance().displayImage("", window.portraitCurrentGiftImg, window.imageOptions);

            window.portraitSendButton.setBackgroundResource(R.drawable.send_gift_btn_disable);

            // -1 matches no adapter position, so the first tap on a prop in PropItemClickListener
            // takes the new-selection branch and starts its count at 1.
            window.portraitPropIndex = -1;
            window.portraitSelectedNum = 0;
            window.portraitNumText.setText("0");

            window.portraitTab1Text.setCompoundDrawables(tab1_unselected_drawable, null, null, null);
            window.portraitTab2Text.setCompoundDrawables(tab2_selected_drawble, null, null, null);

            window.portraitTab1Text.setTextColor(0xFF989898);
            window.portraitTab2Text.setTextColor(0xFF555555);

            window.portraitTab1Selector.setBackgroundResource(R.drawable.p_pager_selector_unselected);
            window.portraitTab2Selector.setBackgroundResource(R.drawable.p_pager_selector_selected);
        }
    }

    PortraitGiftPagerListener(GiftWindow giftWindow) {
        window = giftWindow;
    }
}
