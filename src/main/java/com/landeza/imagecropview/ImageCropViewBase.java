/*
 * Displays an image through three matrices: a base matrix that scales the drawable so it covers a
 * centered crop frame of the chosen aspect ratio, a supplementary matrix holding the user's zoom
 * and pan, and their product, which is what is drawn. Every zoom or scroll edits only the
 * supplementary matrix, rebuilds the product in applyMatrix, and center then shifts it so no gap
 * shows inside the frame. Calls made before the view has a size are stored and replayed by
 * onLayout. Animated variants post animator tasks to a Handler, using the Easing curves.
 */
package com.landeza.imagecropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 可缩放、拖动的图片View: 图片至少铺满裁剪框, 用户的缩放和平移保存在suppMatrix中
 */
public class ImageCropViewBase extends ImageView {

	/**
	 * 三次方缓动, t为已用时间, b为起始值, c为变化量, d为总时长
	 */
	static class Easing {
		/**
		 * Cubic ease-out: returns b at t = 0 and b + c at t = d, moving fast first; halfway
		 * through, t becomes -0.5, giving b + 0.875c.
		 */
		double easeOut(double t, double b, double c, double d) {
			t = t / d - 1;
			return c * (t * t * t + 1) + b;
		}

		/**
		 * Cubic ease-in-out: slow at both ends, exactly b + c/2 at t = d/2 (the second branch with
		 * t = -1), and b + c at t = d.
		 */
		double easeInOut(double t, double b, double c, double d) {
			t /= d / 2;
			if (t < 1) {
				return c / 2 * t * t * t + b;
			}
			t -= 2;
			return c / 2 * (t * t * t + 2) + b;
		}
	}

	Easing easing = new Easing();
	Handler handler = new Handler();
	Handler bitmapHandler = new ViewUpdateHandler(this);
	View loadingView;
	String imagePath;

	protected Bitmap bitmap;
	/**
	 * The crop frame in view coordinates; recomputed from the view size and aspect ratio on each
	 * base-matrix update.
	 */
	protected final RectF cropRect = new RectF();
	/**
	 * Zoom limits are multiples of the base fit, not absolute pixel scales, because getScale reads
	 * the supplementary matrix.
	 */
	protected float minZoom = 1f;
	protected float maxZoom = 3f;
	private final Matrix baseMatrix = new Matrix();
	private final Matrix suppMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	/**
	 * Scratch buffer for reading matrix entries, reused so each getScale call avoids an
	 * allocation.
	 */
	private final float[] values = new float[9];
	private int aspectX = 1;
	private int aspectY = 1;
	/**
	 * Holds the latest call made before layout; a second early call replaces the first.
	 */
	private Runnable pendingLayout;

	public ImageCropViewBase(Context context) {
		this(context, null);
	}

	public ImageCropViewBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		// MATRIX scale type makes the ImageView draw with the matrix set through setImageMatrix
		// instead of fitting the image itself.
		setScaleType(ScaleType.MATRIX);
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		// The -1 limits keep the current zoom range and the null matrix starts with no user zoom
		// or pan.
		setImageBitmap(bm, null, -1, -1);
	}

	/**
	 * 尚未布局时推迟到onLayout执行; min/max不大于0时保留原缩放范围
	 */
	public void setImageBitmap(Bitmap bm, Matrix matrix, float min, float max) {
		// Without a width the crop frame and base scale cannot be computed, so the call is
		// replayed from onLayout.
		if (getWidth() <= 0) {
			pendingLayout = new BitmapTransformTask(this, bm, matrix, min, max);
			return;
		}
		bitmap = bm;
		setImageDrawable(bm == null ? null : new BitmapWrapperDrawable(bm), matrix, min, max);
	}

	public void setImageDrawable(Drawable drawable, Matrix matrix, float min, float max) {
		if (getWidth() <= 0) {
			pendingLayout = new DrawableTransformTask(this, drawable, matrix, min, max);
			return;
		}
		super.setImageDrawable(drawable);
		if (min > 0) {
			minZoom = min;
		}
		if (max > 0) {
			maxZoom = max;
		}
		// A new image discards the previous zoom and pan unless a starting matrix is supplied.
		suppMatrix.reset();
		if (matrix != null) {
			suppMatrix.set(matrix);
		}
		updateBaseMatrix();
	}

	/**
	 * 设置裁剪框宽高比
	 */
	public void setCropMode(int x, int y) {
		aspectX = x;
		aspectY = y;
		updateBaseMatrix();
	}

	private void updateBaseMatrix() {
		Drawable d = getDrawable();
		float vw = getWidth();
		float vh = getHeight();
		float cw = vw;
		// Picks the largest centered frame with the requested ratio: on a 1080x1920 view at 1:1,
		// the full-width height of 1080 fits, so the frame is (0, 420, 1080, 1500).
		float ch = vw * aspectY / aspectX;
		if (ch > vh) {
			ch = vh;
			cw = vh * aspectX / aspectY;
		}
		cropRect.set((vw - cw) / 2, (vh - ch) / 2, (vw + cw) / 2, (vh + ch) / 2);
		baseMatrix.reset();
		if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
			float dw = d.getIntrinsicWidth();
			float dh = d.getIntrinsicHeight();
			// The larger of the two ratios makes the image cover the frame in both directions: a
			// 2000x1000 image in a 1080 square frame gets max(0.54, 1.08) = 1.08, becoming
			// 2160x1080, then shifted so its center meets the frame's center.
			float scale = Math.max(cw / dw, ch / dh);
			baseMatrix.postScale(scale, scale);
			baseMatrix.postTranslate(cropRect.centerX() - dw * scale / 2, cropRect.centerY() - dh * scale / 2);
		}
		applyMatrix();
		center(true, true);
		invalidate();
	}

	private void applyMatrix() {
		displayMatrix.set(baseMatrix);
		// postConcat applies the user matrix after the base one, so zoom focus points and scroll
		// distances are in view pixels.
		displayMatrix.postConcat(suppMatrix);
		setImageMatrix(displayMatrix);
	}

	public float getScale() {
		suppMatrix.getValues(values);
		// Reads only the x scale, so the result is the user zoom on top of the base fit; 1 means
		// the image just covers the frame.
		return values[Matrix.MSCALE_X];
	}

	public void zoomTo(float scale, float centerX, float centerY) {
		scale = Math.max(minZoom, Math.min(scale, maxZoom));
		// The requested scale is converted to a relative step: going from 2 to a requested 4 with
		// a max of 3 clamps to 3, so delta is 1.5.
		float delta = scale / getScale();
		suppMatrix.postScale(delta, delta, centerX, centerY);
		applyMatrix();
	}

	/**
	 * 动画缩放到scale
	 */
	protected void zoomTo(float scale, float centerX, float centerY, float durationMs) {
		float current = getScale();
		handler.post(new ZoomAnimator(this, durationMs, System.currentTimeMillis(), scale - current, current,
				centerX, centerY));
	}

	public void scrollBy(double dx, double dy) {
		suppMatrix.postTranslate((float) dx, (float) dy);
		applyMatrix();
		center(true, true);
	}

	/**
	 * 动画平移
	 */
	protected void scrollBy(double dx, double dy, double durationMs) {
		handler.post(new ScrollAnimator(this, durationMs, System.currentTimeMillis(), dx, dy));
	}

	/**
	 * 平移图片, 使裁剪框内不留空白
	 */
	public void center(boolean horizontal, boolean vertical) {
		Drawable d = getDrawable();
		if (d == null) {
			return;
		}
		// The drawable's bounds are pushed through the display matrix to get where the image
		// currently sits on screen.
		RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		displayMatrix.mapRect(rect);
		float dx = 0;
		float dy = 0;
		if (horizontal) {
			// The left edge is checked before the right, so if the image is narrower than the
			// frame it is aligned to the frame's left side; an image left at 30 against a frame at
			// 0 gets dx = -30.
			if (rect.left > cropRect.left) {
				dx = cropRect.left - rect.left;
			} else if (rect.right < cropRect.right) {
				dx = cropRect.right - rect.right;
			}
		}
		if (vertical) {
			if (rect.top > cropRect.top) {
				dy = cropRect.top - rect.top;
			} else if (rect.bottom < cropRect.bottom) {
				dy = cropRect.bottom - rect.bottom;
			}
		}
		if (dx != 0 || dy != 0) {
			suppMatrix.postTranslate(dx, dy);
			applyMatrix();
		}
	}

	/**
	 * 缩放动画结束时调用, 缩放比例小于最小值时恢复
	 */
	protected void onZoomAnimationCompleted(float scale) {
		// Brings a zoom that ended below the minimum back up, focused on the view center over 200
		// ms.
		if (scale < minZoom) {
			zoomTo(minZoom, getWidth() / 2f, getHeight() / 2f, 200);
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (pendingLayout != null) {
			// The field is cleared before running so that a call deferring again from inside the
			// task is kept rather than wiped.
			Runnable r = pendingLayout;
			pendingLayout = null;
			r.run();
		} else if (changed) {
			// A size change alters the frame, so the base fit is recomputed while the user matrix
			// is kept.
			updateBaseMatrix();
		}
	}
}
