/*
 * Click handler for the second tab: smoothly scrolls the portrait pager to page 1, which
 * PortraitGiftPagerListener treats as a non-gift page.
 */
package app.gift;

import android.view.View;

class ShowSecondPageClickListener implements View.OnClickListener {
    final GiftWindow window;

    @Override
    public void onClick(View view) {
        window.portraitPager.setCurrentItem(1, true);
    }

    ShowSecondPageClickListener(GiftWindow giftWindow) {
        window = giftWindow;
    }
}
