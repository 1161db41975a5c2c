package app.gift;

import android.view.View;

class PopupCloseClickListener implements View.OnClickListener  {
    final GiftWindow dialog;

    /**
     * Closes the popup window that holds the gift panel.
     */
    @Override
    public void onClick(View view) {
        System.out.println("======== click");
        dialog.giftPopup.dismiss();
    }

    PopupCloseClickListener(GiftWindow giftWindow) {
        dialog = giftWindow;
    }
}
