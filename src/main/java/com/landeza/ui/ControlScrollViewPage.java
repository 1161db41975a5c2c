/*
 * A ViewPager whose scrolling can be turned off: while scrollable is false, every scrollTo call is
 * dropped, so nothing that moves the pager through scrollTo can change its offset.
 */
package com.landeza.ui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class ControlScrollViewPage extends ViewPager
{

	/**
	 * false表示不能左右滚动
	 */
	private boolean scrollable = true;

	public ControlScrollViewPage(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ControlScrollViewPage(Context context)
	{
		super(context);
	}

	@Override
	public void scrollTo(int x, int y)
	{
		if (scrollable)
		{
			super.scrollTo(x, y);
		}
	}

	public boolean isScrollable()
	{
		return scrollable;
	}

	public void setScrollble(boolean scrollable)
	{
		this.scrollable = scrollable;
	}

}
