/*
 * Decodes the view's image file, capped by a 1000×1000 request and the GL texture limit, and sends
 * the bitmap to the view's handler as a message with what set to 1.
 */
package com.landeza.imagecropview;

import android.graphics.Bitmap;
import android.os.Message;

class BitmapLoadTask implements Runnable {

	final ImageCropViewBase view;

	BitmapLoadTask(ImageCropViewBase view) {
		this.view = view;
	}

	@Override
	public void run() {
		Bitmap bitmap = BitmapLoadUtils.loadSampledBitmap(view.imagePath, 1000, 1000, true);
		Message msg = new Message();
		// ViewUpdateHandler reacts only to what == 1, so this code must match it.
		msg.what = 1;
		msg.obj = bitmap;
		view.bitmapHandler.sendMessage(msg);
	}
}
