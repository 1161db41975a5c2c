/*
 * SeekBar turned on its side. It measures and sizes itself with width and height swapped, rotates
 * the canvas so the horizontal bar is drawn vertically, and maps the touch height to progress,
 * with the top as the maximum.
 */
package com.landeza.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {
	
	public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public VerticalSeekBar(Context context) {
		super(context);
	}
	
	/**
	 * 尺寸改变
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Swaps the dimensions so the parent lays its track along what is the height on screen.
		super.onSizeChanged(h, w, oldh, oldw);
	}
	
	/**
	 * 测量
	 */
	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
	    // The parent measured with swapped specs, so its result is swapped back here.
	    setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}
	@Override
	protected synchronized void onDraw(Canvas c) {
		// Rotating by -90 degrees and then shifting by the height maps the bar's horizontal
		// drawing onto the vertical view.
		c.rotate(-90);
		c.translate(-getHeight(),0);
		super.onDraw(c);
	}
	
	/**
	 *  接触事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (isEnabled()) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
			case MotionEvent.ACTION_UP:
				// Progress grows upward: with max 100 and height 400, a touch at y 100 gives 100 -
				// 25 = 75.
				setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
				// Reapplies the swapped size after each progress change.
				onSizeChanged(getWidth(), getHeight(), 0, 0);
				break;
			default:
			break;
			}
	        // Touches are consumed while the bar is enabled, so the standard SeekBar touch
	        // handling does not run.
	        return true;
		} else {
	        return false;
		}
	}
	
	@Override
	public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
		super.setOnSeekBarChangeListener(l);
	}
}
