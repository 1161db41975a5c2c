/*
 * Drawable that paints one bitmap at the canvas origin with a dithering, bitmap-filtering Paint.
 * It reports the bitmap's size as both its intrinsic and its minimum size.
 */
package com.landeza.imagecropview;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

/**
 * Bitmap封装Drawable
 *
 */
public class BitmapWrapperDrawable extends Drawable {

	protected Paint paint;
	protected Bitmap bitmap;
	protected int width;
	protected int height;

	public BitmapWrapperDrawable(Bitmap bitmap) {

		this.bitmap = bitmap;

		// A null bitmap yields a 0x0 drawable. The size is captured only here.
		if (this.bitmap != null) {
			width = this.bitmap.getWidth();
			height = this.bitmap.getHeight();
		} else {
			width = height = 0;
		}

		paint = new Paint();
		paint.setDither(true);
		paint.setFilterBitmap(true);
	}

	/**
	 * Swaps only the bitmap. Width and height keep the constructor bitmap's values, and no
	 * invalidation is triggered.
	 */
	public void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public BitmapWrapperDrawable(Resources res, InputStream is) {
		// A stream that fails to decode yields a null bitmap and therefore a 0x0 drawable.
		this(BitmapFactory.decodeStream(is));
	}

	@Override
	public void draw(Canvas canvas) {
		// Drawing a recycled bitmap throws, so null or recycled bitmaps simply draw nothing.
		if (bitmap != null && !bitmap.isRecycled()) {
			canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
		}
	}

	@Override
	public int getOpacity() {
		// -3 is PixelFormat.TRANSLUCENT, so the drawable is treated as possibly having transparent
		// pixels.
		return -3;
	}

	@Override
	public void setAlpha(int alpha) {
		paint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		paint.setColorFilter(cf);
	}

	@Override
	public int getIntrinsicWidth() {
		return width;
	}

	@Override
	public int getIntrinsicHeight() {
		return height;
	}

	@Override
	public int getMinimumWidth() {
		return width;
	}

	@Override
	public int getMinimumHeight() {
		return height;
	}

	public void setAntiAlias(boolean aa) {
		paint.setAntiAlias(aa);
		invalidateSelf();
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public Paint getPaint() {
		return paint;
	}
}
