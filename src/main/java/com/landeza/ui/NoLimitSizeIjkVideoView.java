/*
 * Video view that can be pinned to a pixel size chosen by the caller. setFixedSize stores a width
 * and height and requests a new layout, and onMeasure then reports those values in place of the
 * size the parent class computes. A fixed width of 0 turns the override off, so normal measuring
 * applies.
 */
package com.landeza.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import tv.danmaku.ijk.media.sample.widget.media.IjkVideoView;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class NoLimitSizeIjkVideoView extends IjkVideoView
{
	public NoLimitSizeIjkVideoView(Context context)
	{
		super(context);
	}
	public NoLimitSizeIjkVideoView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	public NoLimitSizeIjkVideoView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * A width of 0 means no fixed size; only the width is checked, so a height given with width 0
	 * has no effect.
	 */
	int fixedWidth = 0;
	int fixedHeight = 0;
	public void setFixedSize(int fixedWidth, int fixedHeight)
	{
		this.fixedWidth = fixedWidth;
		this.fixedHeight = fixedHeight;

		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		if (fixedWidth != 0)
		{
			setMeasuredDimension(fixedWidth, fixedHeight);
		}

		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// The fixed size is set again after the parent measure, so it replaces whatever size that
		// call recorded.
		if (fixedWidth != 0)
		{
			setMeasuredDimension(fixedWidth, fixedHeight);
		}
	}
}
