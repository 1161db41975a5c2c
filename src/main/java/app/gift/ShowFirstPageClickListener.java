/*
 * Click handler for the first tab: smoothly scrolls the portrait pager to page 0, the gift page.
 */
package app.gift;

import android.view.View;

class ShowFirstPageClickListener implements View.OnClickListener {
    final GiftWindow window;

    @Override
    public void onClick(View view) {
        window.portraitPager.setCurrentItem(0, true);
    }

    ShowFirstPageClickListener(GiftWindow giftWindow) {
        window = giftWindow;
    }
}
