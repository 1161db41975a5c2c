/*
 * Receives the decoded bitmap from BitmapLoadTask on the looper of the thread that created this
 * handler. It installs the bitmap in the view, sets a 1:1 crop mode and hides the loading view if
 * there is one.
 */
package com.landeza.imagecropview;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;

class ViewUpdateHandler extends Handler {

	final ImageCropViewBase view;

	ViewUpdateHandler(ImageCropViewBase view) {
		super();
		this.view = view;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		if (msg.what == 1) {
			view.setImageBitmap((Bitmap) msg.obj);
			view.setCropMode(1, 1);

			if (view.loadingView != null) {
				view.loadingView.setVisibility(View.GONE);
			}
		}
	}
}
