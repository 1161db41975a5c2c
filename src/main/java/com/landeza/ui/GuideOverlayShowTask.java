/*
 * Runnable that draws the guide's first screen once it is posted to a target view.
 */
package com.landeza.ui;

class GuideOverlayShowTask implements Runnable {

	final GuideOverlay overlay;

	GuideOverlayShowTask(GuideOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void run() {
		overlay.showNextStep();
	}
}
