/*
 * A LinearLayout whose measured size comes only from its first child. The width is that child's
 * width plus its left and right margins, and the height is the child's height plus 20 pixels,
 * regardless of the other children or the incoming specs.
 */
package com.landeza.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

public class SelfMeasuredLinearLayoutSec extends LinearLayout {

	public SelfMeasuredLinearLayoutSec(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public SelfMeasuredLinearLayoutSec(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SelfMeasuredLinearLayoutSec(Context context) {
		super(context);
	}

	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		measureChildren(widthMeasureSpec, heightMeasureSpec);

		int width = 0;// 第一个子控件的宽度（含左右边距）
		int height = 0;

		LinearLayout.LayoutParams lParams = null;
		// At least one child is required: with none, getChildAt(0) returns null and the
		// getLayoutParams call throws.
		View v = getChildAt(0);
		lParams = (LinearLayout.LayoutParams) v.getLayoutParams();

		int cWidth = v.getMeasuredWidth();
		int cHeight = v.getMeasuredHeight();
		int lMargin = lParams.leftMargin;
		int rMargin = lParams.rightMargin;
		width += (cWidth + lMargin + rMargin);
		// For example, a first child measuring 80 by 30 with 4-pixel side margins gives a size of
		// 88 by 50.
		height = cHeight + 20;

		setMeasuredDimension(width, height);
	}
}
