/*
 * Defers a call to the view's four-argument setImageDrawable. The runnable carries the drawable,
 * matrix and X/Y offsets fixed at construction, so that call can be queued on a handler and run
 * later with the same arguments.
 */
package com.landeza.imagecropview;

import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

class DrawableTransformTask implements Runnable {

    final ImageCropViewBase view;
    final Drawable drawable;
    final Matrix matrix;
    final float offsetX;
    final float offsetY;

    DrawableTransformTask(ImageCropViewBase view, Drawable drawable, Matrix matrix, float offsetX, float offsetY) {
        this.view = view;
        this.drawable = drawable;
        this.matrix = matrix;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    @Override
    public void run() {
        view.setImageDrawable(drawable, matrix, offsetX, offsetY);
    }
}
