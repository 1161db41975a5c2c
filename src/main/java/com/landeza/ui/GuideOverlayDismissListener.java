/*
 * When the guide dialog closes, stops any pending screen switch, then passes the event on to the
 * overlay's own dismissListener if one is set.
 */
package com.landeza.ui;

import android.content.DialogInterface;

class GuideOverlayDismissListener implements DialogInterface.OnDismissListener {

	final GuideOverlay overlay;

	GuideOverlayDismissListener(GuideOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		overlay.handler.removeCallbacksAndMessages(null);
		if (overlay.dismissListener != null) {
			overlay.dismissListener.onDismiss(dialog);
		}
	}
}
