/*
 * A ListView that reports through its public measuring field whether it is between a measure pass
 * and the following layout pass. The flag is set before super.onMeasure and cleared before
 * super.onLayout, so code that runs during either super call can tell which pass it is in.
 */
package com.landeza.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class MeasureStateListView extends ListView
{
	public boolean measuring;

	public MeasureStateListView(Context context)
	{
		super(context);
	}

	public MeasureStateListView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MeasureStateListView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		measuring = true;
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		measuring = false;
		super.onLayout(changed, l, t, r, b);
	}

}
