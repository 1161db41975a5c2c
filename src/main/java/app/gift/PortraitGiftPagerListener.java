package app.gift;

import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;

/**
 * Keeps the portrait panel in step with the selected page. Page 0 lists gifts and the other page
 * lists props.
 */
class PortraitGiftPagerListener implements ViewPager.OnPageChangeListener  {
    final GiftWindow dialog;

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
        dialog.portraitNumEntryMode = index;
        // Switching pages closes the number field and the keyboard, so a count typed on one page
        // is not carried over.
        if (dialog.portraitNumFieldShown) {
            dialog.portraitNumField.setVisibility(View.GONE);
            dialog.portraitNumFieldShown = false;
        }
        if (dialog.portraitKeyboard.getVisibility() == View.VISIBLE) {
            dialog.portraitKeyboard.setVisibility(View.GONE);
        }

        Drawable tab1_selected_drawable = dialog.context.getResources().getDrawable(R.drawable.p_pager_tab1_img_selected);
        Drawable tab1_unselected_drawable = dialog.context.getResources().getDrawable(R.drawable.p_pager_tab1_img_unselected);
        Drawable tab2_selected_drawble = dialog.context.getResources().getDrawable(R.drawable.p_pager_tab2_img_selected);
        Drawable tab2_unselected_drawable = dialog.context.getResources().getDrawable(R.drawable.p_pager_tab2_img_unselected);

        // setCompoundDrawables uses each drawable's own bounds, so the bounds must be set first or
        // the icons are not drawn.
        tab1_selected_drawable.setBounds(0, 0, tab1_selected_drawable.getMinimumWidth(),
                tab1_selected_drawable.getMinimumHeight());
        tab1_unselected_drawable.setBounds(0, 0, tab1_unselected_drawable.getMinimumWidth(),
                tab1_unselected_drawable.getMinimumHeight());
        tab2_selected_drawble.setBounds(0, 0, tab2_selected_drawble.getMinimumWidth(),
                tab2_selected_drawble.getMinimumHeight());
        tab2_unselected_drawable.setBounds(0, 0, tab2_unselected_drawable.getMinimumWidth(),
                tab2_unselected_drawable.getMinimumHeight());

        if (index == 0) {
            // Preselects the first gift with a count of 1, so giftList must not be empty here.
            ImageLoader.getInstance().displayImage(dialog.giftList.get(0).getPicture(), dialog.portraitCurrentGiftImg, dialog.imageOptions);
            dialog.portraitPropIndex = 0;
            dialog.portraitSelectedNum = 1;
            dialog.portraitNumText.setText("1");

            dialog.portraitSendButton.setBackgroundResource(R.drawable.send_gift_btn_selector);

            dialog.portraitTab1Text.setCompoundDrawables(tab1_selected_drawable, null, null, null);
            dialog.portraitTab2Text.setCompoundDrawables(tab2_unselected_drawable, null, null, null);

            // The selected tab's text is darker than the unselected tab's.
            dialog.portraitTab1Text.setTextColor(0xFF555555);
            dialog.portraitTab2Text.setTextColor(0xFF989898);

            dialog.portraitTab1Selector.setBackgroundResource(R.drawable.p_pager_selector_selected);
            dialog.portraitTab2Selector.setBackgroundResource(R.drawable.p_pager_selector_unselected);
        } else {
            // No prop is selected on entry. Index -1 and count 0 make the send button refuse until
            // a prop is tapped.
            ImageLoader.getInstance().displayImage("", dialog.portraitCurrentGiftImg, dialog.imageOptions);

            dialog.portraitSendButton.setBackgroundResource(R.drawable.send_gift_btn_disable);

            dialog.portraitPropIndex = -1;
            dialog.portraitSelectedNum = 0;
            dialog.portraitNumText.setText("0");

            dialog.portraitTab1Text.setCompoundDrawables(tab1_unselected_drawable, null, null, null);
            dialog.portraitTab2Text.setCompoundDrawables(tab2_selected_drawble, null, null, null);

            dialog.portraitTab1Text.setTextColor(0xFF989898);
            dialog.portraitTab2Text.setTextColor(0xFF555555);

            dialog.portraitTab1Selector.setBackgroundResource(R.drawable.p_pager_selector_unselected);
            dialog.portraitTab2Selector.setBackgroundResource(R.drawable.p_pager_selector_selected);
        }
    }

    PortraitGiftPagerListener(GiftWindow giftWindow) {
        dialog = giftWindow;
    }
}
