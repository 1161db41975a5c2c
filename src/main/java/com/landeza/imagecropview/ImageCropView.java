/*
 * Shows a bitmap under a fixed crop frame and maps pinch, drag, fling and double-tap gestures onto
 * the zoom and pan methods of ImageCropViewBase. After each gesture step the image is recentered
 * so it keeps covering the frame. Drawing darkens everything outside the frame and outlines it.
 * getCroppedImage reverses the current image matrix to cut the framed area out of the source
 * bitmap.
 */
package com.landeza.imagecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ProgressBar;

/**
 * 图片裁剪View: 双指缩放、拖动、双击放大, 裁剪框外部加暗色遮罩
 */
public class ImageCropView extends ImageCropViewBase {

	/**
	 * Translucent black fill for the four bands around the crop frame.
	 */
	private final Paint maskPaint = new Paint();
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ScaleGestureDetector scaleDetector;
	private GestureDetector gestureDetector;

	public ImageCropView(Context context) {
		this(context, null);
	}

	public ImageCropView(Context context, AttributeSet attrs) {
		super(context, attrs);
		maskPaint.setColor(0x99000000);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStyle(Paint.Style.STROKE);
		// A stroke of one density unit, so the frame border looks about equally thin on any
		// screen.
		borderPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
		scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector detector) {
				// The scale factor is relative to the previous pinch event, so multiplying by the
				// current scale gives the new absolute zoom, which zoomTo clamps to the min/max
				// range.
				zoomTo(getScale() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
				// Zooming around the finger focus can pull an image edge inside the frame, so the
				// image is snapped back to cover it.
				center(true, true);
				return true;
			}
		});
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				// The detector reports how far the finger moved from the last event, with the
				// opposite sign to the content motion, hence the negation.
				scrollBy(-distanceX, -distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				// Velocity is in pixels per second, so a quarter of it is the pan distance; a 2000
				// px/s fling pans 500 px over 300 ms.
				scrollBy(velocityX / 4, velocityY / 4, 300);
				return true;
			}

			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// Jumps to whichever end of the zoom range is farther away: with the defaults 1
				// and 3 the midpoint is 2, so scale 1.5 goes to 3 and scale 2.5 goes back to 1.
				float target = getScale() < (minZoom + maxZoom) / 2 ? maxZoom : minZoom;
				zoomTo(target, e.getX(), e.getY(), 300);
				return true;
			}
		});
	}

	/**
	 * 在后台线程加载图片, 加载期间显示progressBar
	 */
	public void loadImage(String path, ProgressBar progressBar) {
		// Path and progress bar are stored on the view before the loader thread starts.
		imagePath = path;
		loadingView = progressBar;
		if (progressBar != null) {
			progressBar.setVisibility(View.VISIBLE);
		}
		// Decoding runs off the UI thread; the view is passed to the task so the result can be
		// delivered back to it.
		new Thread(new BitmapLoadTask(this)).start();
	}

	public boolean isLoading() {
		// True whenever no bitmap is set, including before loadImage is ever called.
		return bitmap == null;
	}

	/**
	 * 裁剪框内的原图区域, 无图片时返回null
	 */
	public Bitmap getCroppedImage() {
		if (bitmap == null) {
			return null;
		}
		Matrix inverse = new Matrix();
		// The image matrix maps drawable coordinates to view coordinates, so its inverse maps the
		// on-screen frame back into the drawable's coordinate space.
		getImageMatrix().invert(inverse);
		RectF src = new RectF(cropRect);
		inverse.mapRect(src);
		// Each edge is rounded and then clamped to the bitmap bounds, so a frame that overhangs
		// the image yields only the overlapping part.
		int left = Math.max(0, Math.round(src.left));
		int top = Math.max(0, Math.round(src.top));
		int right = Math.min(bitmap.getWidth(), Math.round(src.right));
		int bottom = Math.min(bitmap.getHeight(), Math.round(src.bottom));
		// An empty or inverted overlap after clamping gives null, because createBitmap rejects a
		// width or height of zero or less.
		if (right <= left || bottom <= top) {
			return null;
		}
		return Bitmap.createBitmap(bitmap, left, top, right - left, bottom - top);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// With no bitmap the event is not consumed, so it can reach parent views.
		if (bitmap == null) {
			return false;
		}
		// The scale detector sees every event so it can detect the second finger; the gesture
		// detector is skipped mid-pinch so the same motion is not also applied as a scroll.
		scaleDetector.onTouchEvent(event);
		if (!scaleDetector.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}
		// Consuming the down event is what makes the later move and up events arrive here.
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The frame stays empty until the first layout has computed it.
		if (cropRect.isEmpty()) {
			return;
		}
		// Top and bottom bands span the full width, while the side bands cover only the frame's
		// height, so no region is painted twice and the darkening stays even.
		canvas.drawRect(0, 0, getWidth(), cropRect.top, maskPaint);
		canvas.drawRect(0, cropRect.bottom, getWidth(), getHeight(), maskPaint);
		canvas.drawRect(0, cropRect.top, cropRect.left, cropRect.bottom, maskPaint);
		canvas.drawRect(cropRect.right, cropRect.top, getWidth(), cropRect.bottom, maskPaint);
		canvas.drawRect(cropRect, borderPaint);
	}
}
