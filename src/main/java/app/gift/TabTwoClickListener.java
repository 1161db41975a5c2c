package app.gift;

import android.view.View;

/**
 * Scrolls the landscape pager to the second page. LandscapeGiftPagerListener then updates the tabs.
 */
class TabTwoClickListener implements View.OnClickListener {

    final GiftWindow host;

    TabTwoClickListener(GiftWindow host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.landscapePager.setCurrentItem(1, true);
    }
}
