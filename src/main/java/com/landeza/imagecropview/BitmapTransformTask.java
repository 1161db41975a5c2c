/*
 * Defers a call to the view's four-argument setImageBitmap. The runnable carries the bitmap,
 * matrix and X/Y offsets captured at construction, so the view applies them whenever the runnable
 * is finally run.
 */
package com.landeza.imagecropview;

import android.graphics.Bitmap;
import android.graphics.Matrix;

class BitmapTransformTask implements Runnable {

	final ImageCropViewBase view;
	final Bitmap bitmap;
	final Matrix matrix;
	final float offsetX;
	final float offsetY;

	BitmapTransformTask(ImageCropViewBase view, Bitmap bitmap, Matrix matrix, float offsetX, float offsetY) {
		this.view = view;
		this.bitmap = bitmap;
		this.matrix = matrix;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	@Override
	public void run() {
		view.setImageBitmap(bitmap, matrix, offsetX, offsetY);
	}
}
