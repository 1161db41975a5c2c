/*
 * Keeps the landscape gift panel in step with its pager. On each page change it stores the page
 * index as the entry mode, closes any open count input and restyles both tabs. Page 0 preselects
 * the first gift with a count of 1, while any other page clears the selection and disables the
 * send button.
 */
package app.gift;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.landeza.R;

class LandscapeGiftPagerListener implements ViewPager.OnPageChangeListener {

    final GiftWindow host;

    LandscapeGiftPagerListener(GiftWindow host) {
        this.host = host;
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageSelected(int i) {
        // The page index doubles as the entry mode: 0 is the gift page, and any other value is the
        // prop page. This matches the zero/non-zero test the portrait listeners apply to their own
        // mode field.
        host.landscapeNumEntryMode = i;
        // Closes both the number field and the keyboard so no count entry from the previous page
        // stays open.
        if (host.landscapeShown) {
            host.landscapeNumField.setVisibility(View.GONE);
            host.landscapeShown = false;
        }
        if (host.landscapeKeyboard.getVisibility() == View.VISIBLE) {
            host.landscapeKeyboard.setVisibility(View.GONE);
        }
        Drawable d = host.context.getResources().getDrawable(R.drawable.p_pager_tab1_img_selected);
        Drawable d0 = host.context.getResources().getDrawable(R.drawable.p_pager_tab1_img_unselected);
        Drawable d1 = host.context.getResources().getDrawable(R.drawable.p_pager_tab2_img_selected);
        Drawable d2 = host.context.getResources().getDrawable(R.drawable.p_pager_tab2_img_unselected);
        // setCompoundDrawables draws each drawable at its own bounds, so each one is given its
        // minimum size here; without that the icons would have zero size and not appear.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        d0.setBounds(0, 0, d0.getMinimumWidth(), d0.getMinimumHeight());
        d1.setBounds(0, 0, d1.getMinimumWidth(), d1.getMinimumHeight());
        d2.setBounds(0, 0, d2.getMinimumWidth(), d2.getMinimumHeight());
        if (i == 0) {
            // The first gift becomes the selection with a count of 1, which is why the send button
            // gets its enabled selector.
            ImageLoader.getInstance().displayImage(host.giftList.get(0).getPicture(), host.landscapeCurrentGiftImg, host.imageOptions);
            host.landscapePropIndex = 0;
            host.landscapeSelectedNum = 1;
            host.landscapeNumText.setText("1");
            host.landscapeSendButton.setBackgroundResource(R.drawable.send_gift_btn_selector);
            host.landscapeTab1Text.setCompoundDrawables(d, null, null, null);
            host.landscapeTab2Text.setCompoundDrawables(d2, null, null, null);
            host.landscapeTab1Text.setTextColor(Color.WHITE);
            // The selected tab's text is white and the other tab's is grey, given as ARGB
            // 0xffc9c9cb.
            host.landscapeTab2Text.setTextColor(0xffc9c9cb);
            host.landscapeTab1Selector.setBackgroundResource(R.drawable.p_pager_selector_selected);
            host.landscapeTab2Selector.setBackgroundResource(R.drawable.p_pager_selector_unselected);
        } else {
            // An empty image URI clears the preview. Index -1 and count 0 mean nothing is
            // selected, which matches the checks the send listeners make.
            ImageLoader.getInstance().displayImage("", host.landscapeCurrentGiftImg, host.imageOptions);
            host.landscapeSendButton.setBackgroundResource(R.drawable.send_gift_btn_disable);
            host.landscapePropIndex = -1;
            host.landscapeSelectedNum = 0;
            host.landscapeNumText.setText("0");
            host.landscapeTab1Text.setCompoundDrawables(d0, null, null, null);
            host.landscapeTab2Text.setCompoundDrawables(d1, null, null, null);
            host.landscapeTab1Text.setTextColor(0xffc9c9cb);
            host.landscapeTab2Text.setTextColor(Color.WHITE);
            host.landscapeTab1Selector.setBackgroundResource(R.drawable.p_pager_selector_unselected);
            host.landscapeTab2Selector.setBackgroundResource(R.drawable.p_pager_selector_selected);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
