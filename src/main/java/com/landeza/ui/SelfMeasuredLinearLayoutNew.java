/*
 * A LinearLayout that sizes itself to its children laid out side by side. Its width is the sum of
 * the children's widths plus their left and right margins, and its height is the tallest child
 * plus 20 pixels. The limits in the incoming specs are not applied to the result.
 */
package com.landeza.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class SelfMeasuredLinearLayoutNew extends LinearLayout {

	public SelfMeasuredLinearLayoutNew(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public SelfMeasuredLinearLayoutNew(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SelfMeasuredLinearLayoutNew(Context context) {
		super(context);
	}

	/**
	 * Returns the default display's width in pixels, read from a fresh DisplayMetrics filled by
	 * the WindowManager.
	 */
	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	/**
	 * 子控件的最大高度
	 */
	private int maxChildHeight;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int mWidthMode = MeasureSpec.getMode(widthMeasureSpec);
		int mHeightMode = MeasureSpec.getMode(heightMeasureSpec);
		int sWidth = MeasureSpec.getSize(widthMeasureSpec);
		int sHegiht = MeasureSpec.getSize(heightMeasureSpec);
		// Measures each child again against this layout's own specs, so the sizes read below are
		// what each child asks for within the full parent space.
		measureChildren(widthMeasureSpec, heightMeasureSpec);

		int cCount = getChildCount();
		int width = 0;// 自己定义控件中所有子控件的总宽度
		maxChildHeight = 0;
		for (int i = 0; i < cCount; i++) {
			View child = getChildAt(i);
			int cWidth = child.getMeasuredWidth();
			int cHeight = child.getMeasuredHeight();
			LinearLayout.LayoutParams lParams = (LinearLayout.LayoutParams) child.getLayoutParams();
			width = width + cWidth + lParams.leftMargin + lParams.rightMargin;
			// maxChildHeight is reset before this loop on each measure pass, so a child that
			// shrinks also shrinks the layout.
			maxChildHeight = Math.max(maxChildHeight, cHeight);
		}

		// With children 100 wide with 5-pixel side margins and 60 wide with no margins, and
		// heights 40 and 50, the result is 170 by 70. Top and bottom margins are not counted.
		setMeasuredDimension(width, maxChildHeight + 20);
	}

}
