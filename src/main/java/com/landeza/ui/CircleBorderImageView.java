/*
 * Shows an image as a circle inside a translucent white ring. setImageBitmap first crops the
 * bitmap to a square and masks it to a circle with makeCircleBitmap. onDraw then paints a disc the
 * width of the view and draws the stored bitmap inset by borderWidth on every side, in place of
 * the normal ImageView drawing.
 */
package com.landeza.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CircleBorderImageView extends ImageView {

	/**
	 * Inset in pixels between the view edge and the drawn bitmap; a new value takes effect the
	 * next time the view draws.
	 */
	private int borderWidth = 8;

	public CircleBorderImageView(Context context) {
		super(context);
	}

	public CircleBorderImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircleBorderImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = getDrawable();
		Bitmap bitmap = null;
		// Only a bitmap is drawn inside the ring; any other drawable leaves the ring alone.
		if (drawable instanceof BitmapDrawable) {
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		}
		int width = this.getWidth();
		int height = this.getHeight();
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.argb(50, 255, 255, 255));
		// The disc fills the view width, so in a 100x100 view with borderWidth 8 the bitmap covers
		// (8,8) to (92,92) and an 8 px band of the disc shows around it.
		canvas.drawCircle(width / 2, height / 2, width / 2, paint);
		if (bitmap != null) {
			canvas.drawBitmap(
					bitmap,
					null,
					new Rect(borderWidth, borderWidth, width - borderWidth,
							height - borderWidth), null);
		}
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		// A null bitmap is ignored and the current image stays.
		if (bm != null) {
			super.setImageBitmap(makeCircleBitmap(bm));
		}
	}

	public void setBorderWidth(int width) {
		this.borderWidth = width;
	}

	public Bitmap makeCircleBitmap(Bitmap bit) {
		Bitmap output;
		Rect src;
		Rect dst;

		int srcWidth = bit.getWidth();
		int srcHeight = bit.getHeight();
		int dstWidth = srcWidth;
		int dstHeight = srcWidth;
		// Landscape input is cropped to a centred square, e.g. 300x200 takes src (50,0) to
		// (250,200); portrait or square input keeps its top square of side srcWidth, e.g. 200x300
		// takes (0,0) to (200,200).
		if (srcWidth > srcHeight) {
			dstWidth = srcHeight;
			dstHeight = srcHeight;
			src = new Rect((srcWidth - srcHeight) / 2, 0, srcWidth
					- ((srcWidth - srcHeight) / 2), srcHeight);
			dst = new Rect(0, 0, dstWidth, dstHeight);
		} else {
			dstWidth = srcWidth;
			dstHeight = srcWidth;
			src = new Rect(0, 0, srcWidth, srcWidth);
			dst = new Rect(0, 0, dstWidth, dstHeight);
		}
		// ARGB_8888 keeps an alpha channel so the corners outside the circle can stay transparent.
		output = Bitmap.createBitmap(dstWidth, dstHeight, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		RectF rectF = new RectF(dst);
		// A corner radius of half the side turns the round rect into a full circle.
		float roundPx = dstWidth / 2;
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		// SRC_IN keeps bitmap pixels only where the grey circle was drawn, so the grey never shows
		// and everything outside the circle stays clear.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bit, src, dst, paint);
		return output;
	}

}
