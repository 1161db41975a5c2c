/*
 * Closes the gift popup on click by dismissing giftPopup, which also runs the popup's dismiss
 * listener.
 */
package app.gift;

import android.view.View;

class PopupCloseClickListener implements View.OnClickListener  {
    final GiftWindow window;

    @Override
    public void onClick(View view) {
        System.out.println("======== click");
        window.giftPopup.dismiss();
    }

    PopupCloseClickListener(GiftWindow giftWindow) {
        window = giftWindow;
    }
}
