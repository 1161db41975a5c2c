/*
 * Lays out a RelativeLayout with an unlimited width, so its content keeps its natural width even
 * when wider than the parent, as a banner sliding in from off-screen needs; height still follows
 * the parent.
 */
package com.landeza.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 宽度不受父控件限制的RelativeLayout, 用于从屏幕外滑入的飘屏
 */
public class selfMeasuredRelativeLayoutNew extends RelativeLayout {

	public selfMeasuredRelativeLayoutNew(Context context) {
		super(context);
	}

	public selfMeasuredRelativeLayoutNew(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// An UNSPECIFIED width spec with size 0 lets RelativeLayout size itself to its children;
		// only the height spec from the parent is passed through.
		super.onMeasure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), heightMeasureSpec);
	}
}
