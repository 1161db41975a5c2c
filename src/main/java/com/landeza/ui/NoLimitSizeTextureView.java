/*
 * TextureView whose measured size can be forced. After setFixedSize stores a pixel width and
 * height and requests layout, onMeasure reports exactly those values and ignores the parent's
 * constraints, so the view may grow larger than its container. With a fixed width of 0, normal
 * TextureView measuring applies.
 */
package com.landeza.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.TextureView;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class NoLimitSizeTextureView extends TextureView
{
	public NoLimitSizeTextureView(Context context)
	{
		super(context);
	}
	public NoLimitSizeTextureView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}
	public NoLimitSizeTextureView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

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
		// Only the width selects the mode; for example, setFixedSize(0, 720) still measures
		// normally.
		if (fixedWidth == 0)
		{
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
		else
		{
			setMeasuredDimension(fixedWidth, fixedHeight);
		}
	}
}
