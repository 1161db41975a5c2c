package app.gift;

import android.view.View;

/**
 * Scrolls the landscape pager to the first page. LandscapeGiftPagerListener then updates the tabs.
 */
class TabOneClickListener implements View.OnClickListener {

    final GiftWindow host;

    TabOneClickListener(GiftWindow host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.landscapePager.setCurrentItem(0, true);
    }
}
