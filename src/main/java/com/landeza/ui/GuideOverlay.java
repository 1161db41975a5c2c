/*
 * Shows a new-user guide as a dimmed full-screen dialog over an activity, one screen at a time.
 * Each addStep call queues one screen made of GuideStep entries. On each screen, visible targets
 * can be copied as images at their screen spots, and a tip image sits beside the box around them.
 * show builds the dialog and posts the first screen to a target view. Later screens come through
 * GuideOverlayHandler, either on a timer when autoSwitch is on or when the overlay is tapped. The
 * dialog closes once the queue is empty.
 */
package com.landeza.ui;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.LinkedList;

/***
 * 新用户指引图层,支持全局高亮
 */
public class GuideOverlay {

	private Dialog dialog;

	private Activity activity;

	private FrameLayout container;

	/**
	 * Any message on this main-looper handler advances to the next screen or closes the overlay.
	 */
	Handler handler = new GuideOverlayHandler(this, Looper.getMainLooper());

	/**
	 * Screens are polled off the head as they are shown, so a later show call cannot replay them.
	 */
	LinkedList<GuideStep[]> steps = new LinkedList<GuideStep[]>();

	private boolean autoSwitch;

	public DialogInterface.OnDismissListener dismissListener;

	private static final int MIN_INTERVAL = 2000;

	private static final int MAX_INTERVAL = 6000;

	public GuideOverlay(Activity activity) {
		this.activity = activity;
	}

	public GuideOverlay addStep(GuideStep... step) {
		steps.add(step);
		return this;
	}

	public DialogInterface.OnDismissListener getDismissListener() {
		return dismissListener;
	}

	public void setDismissListener(DialogInterface.OnDismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	/**
	 * 立即启动
	 * 
	 * @return GuideOverlay
	 */
	public GuideOverlay start() {
		show(true);
		return this;
	}

	/**
	 * 构造图层
	 * 
	 * @param autoSwitch
	 * @return GuideOverlay
	 */
	@TargetApi(19)
	public GuideOverlay show(boolean autoSwitch) {
		this.autoSwitch = autoSwitch;
		// Closes an earlier dialog and drops pending switches before a new one is built.
		dismiss();
		handler.removeCallbacksAndMessages(null);
		
		container = new FrameLayout(activity);
		
		dialog = new Dialog(activity, android.R.style.Theme_DeviceDefault_Light_DialogWhenLarge_NoActionBar);
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x66000000));
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
			params.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
			params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
		}
		dialog.setContentView(container);
		dialog.getWindow().setLayout(WindowManager.LayoutParams.FILL_PARENT, WindowManager.LayoutParams.FILL_PARENT);
		
		dialog.setOnDismissListener(new GuideOverlayDismissListener(this));
		// Once the dialog is shown, the first screen is drawn by a task posted to the first target
		// of the first step, so at least one step with one target must be queued.
		dialog.show();

		//直接启动第一个管理事件
		steps.get(0)[0].targets[0].post(new GuideOverlayShowTask(this));
		
		return this;
	}

	/**
	 * Draws the head screen. GuideOverlayHandler calls this only when the queue is non-empty.
	 */
	final void showNextStep() {
		GuideStep[] step = steps.poll();

		drawHighlights(container,step);
		
		if (autoSwitch) {
			// Each screen stays 1500 ms per step, clamped to 2000..6000 ms. One step gets 2000,
			// three get 4500, and five would get 7500, which is cut to 6000.
			int delay = 1500 * step.length;
			if (delay < MIN_INTERVAL) {
				delay = MIN_INTERVAL;
			} else if (delay > MAX_INTERVAL) {
				delay = MAX_INTERVAL;
			}
			handler.sendEmptyMessageDelayed(1, delay);
		}
	}

	@TargetApi(16)
	private void drawHighlights(FrameLayout container, GuideStep... steps) {
		Resources res = container.getResources();
		container.removeAllViews();
		int[] location = new int[2];
		// Only the container's vertical screen offset is subtracted from target positions; x
		// positions are used as they are.
		container.getLocationOnScreen(location);
		
		for (GuideStep step : steps) {
			View[] targets = step.targets;
			Rect highlightArea = null;
			int[] areaLocation = new int[2];
			for (View view : targets) {
				if (view.getVisibility() != View.VISIBLE) {
					continue;
				}
				view.getLocationOnScreen(areaLocation);
				areaLocation[1] -= location[1];
				int width = view.getMeasuredWidth();
				int height = view.getMeasuredHeight();
				// A target that has not been measured yet is measured from its layout params. If
				// it is still zero-sized, it is skipped.
				if (width <= 0 || height <= 0) {
					ViewGroup.LayoutParams lp  = view.getLayoutParams();
					view.measure(toMeasureSpec(lp.width), toMeasureSpec(lp.height));
					width = view.getMeasuredWidth();
					height = view.getMeasuredHeight();
				}
				if (width <= 0 || height <= 0) {
					continue;
				}
				// The mirrored copy redraws the target above the dim backdrop at the target's own
				// spot. The step's background and click listener apply only to this copy.
				if (step.mirror) {
					view.setDrawingCacheEnabled(true);
					view.buildDrawingCache();
					Bitmap bitmap = view.getDrawingCache();
					if (bitmap != null) {
						bitmap = Bitmap.createBitmap(bitmap);
					} else {
						bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
						Canvas canvas = new Canvas(bitmap);
						view.draw(canvas);
					}
					view.setDrawingCacheEnabled(false);
					view.destroyDrawingCache();
					ImageView img = new ImageView(activity);
					img.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
					img.setImageBitmap(bitmap);
					if (step.background != null) {
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
							img.setBackground(step.background);
						} else {
							img.setBackgroundDrawable(step.background);
						}
					}
					if (step.clickListener != null) {
						img.setOnClickListener(step.clickListener);
					}
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
							FrameLayout.LayoutParams.WRAP_CONTENT);
					params.leftMargin = areaLocation[0];
					params.topMargin = areaLocation[1];
					params.gravity = Gravity.LEFT | Gravity.TOP;
					container.addView(img, params);
				}
				
				// The box grows to cover every visible target: targets spanning x 0..100 and
				// 300..400 give a box of 0..400.
				if (highlightArea == null) {
					highlightArea = new Rect(areaLocation[0], areaLocation[1], areaLocation[0] + width, areaLocation[1] + height);
				} else {
					if (highlightArea.left > areaLocation[0]) {
						highlightArea.left = areaLocation[0];
					}
					if (highlightArea.right < areaLocation[0] + width) {
						highlightArea.right = areaLocation[0] + width;
					}
					if (highlightArea.top > areaLocation[1]) {
						highlightArea.top = areaLocation[1];
					}
					if (highlightArea.bottom < areaLocation[1] + height) {
						highlightArea.bottom = areaLocation[1] + height;
					}
				}

			}
			if (highlightArea != null) {
				Bitmap bmp = BitmapFactory.decodeResource(res, step.imageRes);
				ImageView tip = new ImageView(activity);
				tip.setImageBitmap(bmp);
				int h = bmp.getHeight();
				int w = bmp.getWidth();
				FrameLayout.LayoutParams pick = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
				int leftMargin;
				// CENTER_HORIZONTAL puts the tip's middle on the box's middle, RIGHT puts the tip
				// just right of the box, and any other value puts it just left. A box of 100..300
				// with an 80-wide tip, centred, gives 200 - 40 = 160.
				switch (step.gravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                    case Gravity.CENTER_HORIZONTAL:
					leftMargin = (highlightArea.left + highlightArea.right) / 2 - w / 2;
					break;
                    case Gravity.RIGHT:
					leftMargin = highlightArea.right;
					break;
                    default:
					leftMargin = highlightArea.left - w;
				}
				int topMargin;
				// Vertically, BOTTOM places the tip just below the box, and any other non-center
				// value places it just above.
				switch (step.gravity & Gravity.VERTICAL_GRAVITY_MASK) {
                    case Gravity.CENTER_VERTICAL:
					topMargin = (highlightArea.top + highlightArea.bottom) / 2 - h / 2;
					break;
                    case Gravity.BOTTOM:
					topMargin = highlightArea.bottom;
					break;
                    default:
					topMargin = highlightArea.top - h;
				}

				DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
				leftMargin += step.offsetX;
				topMargin += step.offsetY;

				// After the offsets are added, the tip is pulled back on screen. A left of -20
				// becomes 0, and a 200-wide tip at 950 on a 1080-wide screen moves to 880.
				if (leftMargin < 0) {
					leftMargin = 0;
				} else if (leftMargin + w > metrics.widthPixels) {
					leftMargin = metrics.widthPixels - w;
				}

				if (topMargin < 0) {
					topMargin = 0;
				} else if (topMargin + h > metrics.heightPixels) {
					topMargin = metrics.heightPixels - h;
				}

				pick.leftMargin = leftMargin;
				pick.topMargin = topMargin;
				pick.gravity = Gravity.LEFT | Gravity.TOP;
				container.addView(tip, pick);
			}
		}
		// Taps not consumed by a mirrored copy's own listener advance the guide or close it.
		container.setOnClickListener(new GuideOverlayClickListener(this));
	}

	/**
	 * Negative sizes such as MATCH_PARENT and WRAP_CONTENT measure unbounded; other sizes measure
	 * exactly.
	 */
	private static int toMeasureSpec(int size) {
		if (size >= 0) {
			return View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY);
		}
		return View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
	}

	/**
	 * The step queue is left untouched here.
	 */
	public void dismiss() {
		if (dialog != null) {
			dialog.dismiss();
		}
		dialog = null;
	}

	/**
	 * One highlight: its target views, a tip image resource, and the tip's place relative to them.
	 * By default the tip is centred below the targets, with mirroring on.
	 */
	static public class GuideStep {

		private final static int DEFAULT_GRAVITY = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;

		View[] targets;

		int imageRes;

		int gravity = DEFAULT_GRAVITY;

		boolean mirror = true;

		private int offsetX;

		private int offsetY;

		View.OnClickListener clickListener;

		private Drawable background;

		public GuideStep(int imageRes, int gravity, View... targets) {
			this.targets = targets;
			this.gravity = gravity;
			this.imageRes = imageRes;
		}

		/**
		 * 
		 * @param imageRes
		 *            指引图标
		 * @param targets
		 *            操作bar
		 * 
		 *            可以有多个
		 */
		public GuideStep(int imageRes, View... targets) {
			this(imageRes, DEFAULT_GRAVITY, targets);
		}

		public GuideStep setGravity(int gravity) {
			this.gravity = gravity;
			return this;
		}

		public GuideStep setGravityAndOffset(int gravity, int offsetX, int offsetY) {
			this.gravity = gravity;
			this.offsetX = offsetX;
			this.offsetY = offsetY;
			return this;
		}

		public GuideStep setOffset(int offsetX, int offsetY) {
			this.offsetX = offsetX;
			this.offsetY = offsetY;
			return this;
		}

		public GuideStep setBackground(Drawable background) {
			this.background = background;
			return this;
		}

		public GuideStep setMirror(boolean mirror) {
			this.mirror = mirror;
			return this;
		}

		public GuideStep setClickListener(View.OnClickListener clickListener) {
			this.clickListener = clickListener;
			return this;
		}
	}
}
