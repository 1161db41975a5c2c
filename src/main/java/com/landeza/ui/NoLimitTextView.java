/*
 * TextView that resizes its own layout params to fit its text on one line, never narrower than a
 * screen width the caller supplies. The resize happens lazily in onDraw, once per remeasure
 * request. Callers set the screen width, change the text, then call requestRemeasure; the next
 * draw applies the new size.
 */
package com.landeza.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

public class NoLimitTextView extends TextView{

	private Paint paint = new Paint();
	private Paint.FontMetrics fontMetrics;
	private boolean needsMeasure = true;
	float lineHeight;
	private float textWidth;
	private float padding;
	/**
	 * Stays 0 until setScreenWidth is called; while it is 0, the width always follows the text.
	 */
	private int screenWidth;
	private ViewGroup.LayoutParams layoutParams;
	
	
	public NoLimitTextView(Context context) {
		super(context);
		initMetrics();
	}
	public NoLimitTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initMetrics();
	}
	public NoLimitTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initMetrics();
	}
	private void initMetrics()
	{
		paint.setTextSize(getTextSize());
		fontMetrics = paint.getFontMetrics();
		// The line height is the font's ascent-to-descent span rounded up, taken from the text
		// size at construction time.
		lineHeight = (float) Math.ceil(fontMetrics.descent-fontMetrics.ascent);
	}
	public void requestRemeasure()
	{
		needsMeasure = true;
	}
	@Override
	protected void onDraw(Canvas canvas) {
		if(needsMeasure)
		{
			needsMeasure = false;
			// The text width is measured with the view's own paint, so it reflects the current
			// typeface and text size.
			textWidth = getPaint().measureText(getText().toString());
			
			// Width is at least the screen width, plus a margin
			if(textWidth < screenWidth){
				layoutParams = this.getLayoutParams();
				layoutParams.width = screenWidth+50;
				layoutParams.height=(int) (lineHeight + 10);
				// setLayoutParams triggers a new layout and draw; the flag was cleared beforehand,
				// so that draw does not resize again.
				setLayoutParams(layoutParams);
			}else{
			layoutParams = this.getLayoutParams();
			 layoutParams.width=(int) (textWidth+50);
			 layoutParams.height=(int) (lineHeight + 10);
			 setLayoutParams(layoutParams);
			}
		}
		super.onDraw(canvas);
	}
	
   public void setScreenWidth(int screenWidth){
	   this.screenWidth = screenWidth;
   }
   /**
    * Returns the width measured at the last remeasure, or 0 before the first draw.
    */
   public float getTextlength(){
	return this.textWidth;
	   
   }
}
