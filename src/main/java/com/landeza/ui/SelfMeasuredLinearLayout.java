/*
 * LinearLayout that sizes itself so all children fit side by side with fixed gaps, at least as
 * wide as the device screen, and then places the children itself in one row from the left.
 * onMeasure records the tallest child in a field that onLayout uses as every child's bottom edge,
 * so layout relies on a measure pass having run first.
 */
package com.landeza.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class SelfMeasuredLinearLayout extends LinearLayout {
	/**
	 * Tallest child height, recomputed on each measure pass.
	 */
	private int maxChildHeight;
	private Context context;

	public SelfMeasuredLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public SelfMeasuredLinearLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	public SelfMeasuredLinearLayout(Context context) {
		super(context);
		this.context = context;
	}

	// 获取屏幕宽度
	public static int getScreenWidth(Context context) {
		// Reads the default display's full pixel width through WindowManager, independent of the
		// space the parent offers.
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics outMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(outMetrics);
		return outMetrics.widthPixels;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int mode = MeasureSpec.getMode(widthMeasureSpec);
		int modeHeight = MeasureSpec.getMode(heightMeasureSpec);
		int size = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// 计算制定或者包裹模式下，子view
		this.measureChildren(widthMeasureSpec, heightMeasureSpec);
		int screenWidth = getScreenWidth(context);

		int childcount = getChildCount();
		int childWidth = 0;
		maxChildHeight = 0;
		for (int i = 0; i < childcount; i++) {

			View view1 = getChildAt(i);
			int width = view1.getMeasuredWidth();
			int height = view1.getMeasuredHeight();

			childWidth += width;
			maxChildHeight = Math.max(maxChildHeight, height);
		}

		// Example: three children 200 px wide on a 1080 screen sum to 600, below 1080, so the
		// width is 3*30 + 1080 = 1170; with children 400 px wide the sum is 1200, giving 90 + 1200
		// = 1290. The height is the tallest child plus 20.
		if (childWidth < screenWidth) {
			// 改变自身尺寸
			this.setMeasuredDimension(childcount * 30 + screenWidth,
					maxChildHeight + 20);
		} else {
			// 改变自身尺寸
			this.setMeasuredDimension(childcount * 30 + childWidth,
					maxChildHeight + 20);
		}

	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The default LinearLayout placement runs first, and the explicit positions below then
		// replace it.
		super.onLayout(changed, l, t, r, b);
        int layoutwidth = getWidth();
		// 获取子个数
		int childcount = getChildCount();
		int currentLeft = 0;
		for (int i = 0; i < childcount; i++) {
			View view = getChildAt(i);
			int height = view.getMeasuredHeight();
			int width = view.getMeasuredWidth();

			// Each child starts 15 px after the previous child's right edge and spans from y 10 to
			// the tallest height plus 10, so shorter children get that full height.
			view.layout(currentLeft + 15, 10, width + currentLeft + 15,
					maxChildHeight + 10);

			// 更新currentleft
			currentLeft += width + 15;

		}

	}
}
