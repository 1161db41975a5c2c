/*
 * Animates a scroll of the view by targetX/targetY over duration milliseconds. Each run evaluates
 * the easing's easeOut at the elapsed time and scrolls by the change since the last eased
 * position. It then reposts itself on the view's handler until the elapsed time reaches duration.
 */
package com.landeza.imagecropview;

class ScrollAnimator implements Runnable {

	final ImageCropViewBase view;
	final double duration;
	final long startTime;
	final double targetX;
	final double targetY;
	double lastX;
	double lastY;

	ScrollAnimator(ImageCropViewBase view, double duration, long startTime, double targetX, double targetY) {
		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		this.targetX = targetX;
		this.targetY = targetY;
		lastX = 0.0;
		lastY = 0.0;
	}

	@Override
	public void run() {
		long currentTime = System.currentTimeMillis();
		// Clamping the elapsed time to duration makes the last frame evaluate exactly at duration,
		// which also stops the reposting.
		double t = Math.min(duration, currentTime - startTime);
		double offsetX = view.easing.easeOut(t, 0.0, targetX, duration);
		double offsetY = view.easing.easeOut(t, 0.0, targetY, duration);
		// Scrolling by deltas keeps the total amount scrolled equal to the eased offset at time t.
		view.scrollBy(offsetX - lastX, offsetY - lastY);
		lastX = offsetX;
		lastY = offsetY;
		if (t < duration) {
			view.handler.post(this);
		}
	}
}
