package app.gift;

import android.view.View;

class ShowFirstPageClickListener implements View.OnClickListener {
    final GiftWindow dialog;

    /**
     * Switches to the gift page with a smooth scroll.
     */
    @Override
    public void onClick(View view) {
        dialog.portraitPager.setCurrentItem(0, true);
    }

    ShowFirstPageClickListener(GiftWindow giftWindow) {
        dialog = giftWindow;
    }
}
