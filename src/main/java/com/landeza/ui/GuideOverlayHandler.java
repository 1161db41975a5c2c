/*
 * Main-thread handler for the guide: every message, whatever its code, shows the next queued
 * screen, or closes the overlay once the queue is empty.
 */
package com.landeza.ui;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class GuideOverlayHandler extends Handler {

    final GuideOverlay overlay;
	
	GuideOverlayHandler(GuideOverlay overlay, Looper looper) {
		super(looper);
		this.overlay = overlay;
	}

	@Override
	public void handleMessage(Message msg) {
		if (!overlay.steps.isEmpty()) {
            overlay.showNextStep();
		} else {
            overlay.dismiss();
		}
	}
}
