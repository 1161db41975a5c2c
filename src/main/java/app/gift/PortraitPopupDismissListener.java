/*
 * Undoes the portrait popup's setup when it closes: hides the anchor view, unregisters whichever
 * receivers exist, and resets the adapter, the tip queue and the initialized flag.
 */
package app.gift;

import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;

class PortraitPopupDismissListener implements PopupWindow.OnDismissListener  {
    final GiftWindow window;

    @Override
    public void onDismiss() {
        anchorView.setVisibility(View.GONE);
        if (window.chatReceiverPortrait != null) {
            window.context.unregisterReceiver(window.chatReceiverPortrait);
        }
        if (window.accountReceiverPortrait != null) {
            window.context.unregisterReceiver(window.accountReceiverPortrait);
        }
        window.portraitPropAdapter = null;
        // A new empty queue drops any pending tips, so a tip animation still running ends with
        // nothing queued and clears luckyTipPlaying.
        window.luckyTipQueue = new ArrayList<GiftMessage>();
        window.portraitInitialized = false;
    }

    PortraitPopupDismissListener(GiftWindow giftWindow, View view) {
        window = giftWindow;
        anchorView = view;
    }

    final View anchorView;
}
