/*
 * Runs when the gift popup closes. It clears the initialization flag and notifies the owner's
 * callback. It unregisters whichever portrait broadcast receivers are set, and drops the portrait
 * adapter and queued lucky tips so the next opening starts afresh.
 */
package app.gift;

import android.widget.PopupWindow;

import java.util.ArrayList;

class GiftWindowDismissListener implements PopupWindow.OnDismissListener {

	final GiftWindow owner;
	
	GiftWindowDismissListener(GiftWindow owner) {
		this.owner = owner;
	}

	@Override
	public void onDismiss() {
		owner.callbackWindowInitialized = false;
		owner.callback.callBack();
		if (null != owner.chatReceiverPortrait) {
			owner.context.unregisterReceiver(owner.chatReceiverPortrait);
		}
		if (null != owner.accountReceiverPortrait) {
			owner.context.unregisterReceiver(owner.accountReceiverPortrait);
		}
		owner.portraitPropAdapter = null;
		owner.luckyTipQueue = new ArrayList<>();
	}
	
}
