/*
 * Animates zoom from startScale to startScale + scaleDelta around focusX/focusY. Each run clamps
 * the elapsed time to duration, maps it through the easing's easeInOut, calls zoomTo with the
 * absolute scale and reposts itself. On the final frame it reports completion with the view's
 * current scale and re-centres the view on both axes.
 */
package com.landeza.imagecropview;

class ZoomAnimator implements Runnable {

    final ImageCropViewBase view;
    final float duration;
    final long startTime;
    final float scaleDelta;
    final float startScale;
    final float focusX;
    final float focusY;

    ZoomAnimator(ImageCropViewBase view, float duration, long startTime, float scaleDelta, float startScale, float focusX, float focusY) {
        this.view = view;
        this.duration = duration;
        this.startTime = startTime;
        this.scaleDelta = scaleDelta;
        this.startScale = startScale;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
    public void run() {
        long currentTime = System.currentTimeMillis();
        float zoomProgress = Math.min(duration, currentTime - startTime);
        float delta = (float) view.easing.easeInOut(zoomProgress, 0.0, scaleDelta, duration);
        // Each frame passes an absolute scale, so a late frame jumps straight to the correct value
        // instead of adding error.
        view.zoomTo(delta + startScale, focusX, focusY);
        if (zoomProgress < duration) {
            view.handler.post(this);
        } else {
            view.onZoomAnimationCompleted(view.getScale());
            view.center(true, true);
        }
    }
}
