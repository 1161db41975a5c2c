/*
 * On a tap, closes the guide if no screens remain. Otherwise it cancels the pending timer and asks
 * the handler for the next screen right away.
 */
package com.landeza.ui;

import android.view.View;

class GuideOverlayClickListener implements View.OnClickListener {

	final GuideOverlay overlay;
	
	GuideOverlayClickListener(GuideOverlay overlay) {
		this.overlay = overlay;
	}
	
	@Override
	public void onClick(View v) {
		if (overlay.steps.isEmpty()) {
            overlay.dismiss();
		} else {
            overlay.handler.removeCallbacksAndMessages(null);
            overlay.handler.sendEmptyMessage(1);
		}
	}
}
