package app.gift;

import android.view.View;
import android.widget.PopupWindow;

import java.util.ArrayList;

class PortraitPopupDismissListener implements PopupWindow.OnDismissListener  {
    final GiftWindow dialog;

    /**
     * Undoes what opening the portrait popup set up. It hides the anchor, unregisters any
     * receivers that were registered, and resets state so the next opening rebuilds the panel.
     */
    @Override
    public void onDismiss() {
        anchorView.setVisibility(View.GONE);
        if (dialog.chatReceiverPortrait != null) {
            dialog.context.unregisterReceiver(dialog.chatReceiverPortrait);
        }
        if (dialog.accountReceiverPortrait != null) {
            dialog.context.unregisterReceiver(dialog.accountReceiverPortrait);
        }
        dialog.portraitPropAdapter = null;
        dialog.luckyTipQueue = new ArrayList<GiftMessage>();
        dialog.portraitInitialized = false;
    }

    PortraitPopupDismissListener(GiftWindow giftWindow, View view) {
        dialog = giftWindow;
        anchorView = view;
    }

    final View anchorView;
}
