/*
 * TextView that always reports itself as focused, so marquee scrolling keeps running without real
 * focus.
 */
package com.landeza.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ZYTVMarqueeTextView extends TextView {
//走马灯
	public ZYTVMarqueeTextView(Context context) {
		super(context);
	}

	public ZYTVMarqueeTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean isFocused() {
		return true;
	}
}
