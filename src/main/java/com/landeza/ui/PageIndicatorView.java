/*
 * Draws a row of round dots that marks the current page of a set. The page count sets the measured
 * width. The current page is drawn as a filled dot in the selected color, and the other dots in
 * the border color, either outlined or filled. Dot sizes and colors come from app resources at
 * construction. Set the total before the current page, because setCurrentPage wraps its argument
 * modulo the total.
 */
package com.landeza.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.landeza.R;

public class PageIndicatorView extends View {

    /**
     * -1 means no page is selected, so every dot is drawn as unselected.
     */
    private int currentPage = -1;
    /**
     * Must be nonzero when setCurrentPage is called, because that method divides by it.
     */
    private int totalPage = 1;
    private int dotSize = 10;
    private int dotSpacing = 8;
    /**
     * When false, unselected dots are drawn as outlines only.
     */
    private boolean fillUnselected = false;
    private int selectedColor;
    private int unselectedColor;
    private int borderColor;

    public PageIndicatorView(Context context) {
        super(context);
        dotSize = context.getResources().getDimensionPixelSize(R.dimen.navigate_dot_size);
        dotSpacing = context.getResources().getDimensionPixelSize(R.dimen.navigate_dot_space);
        selectedColor = context.getResources().getColor(R.color.navigate_dot_selected);
        unselectedColor = context.getResources().getColor(R.color.navigate_dot_unselected);
        borderColor = context.getResources().getColor(R.color.navigate_dot_border);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dotSize = context.getResources().getDimensionPixelSize(R.dimen.navigate_dot_size);
        dotSpacing = context.getResources().getDimensionPixelSize(R.dimen.navigate_dot_space);
        selectedColor = context.getResources().getColor(R.color.navigate_dot_selected);
        unselectedColor = context.getResources().getColor(R.color.navigate_dot_unselected);
        borderColor = context.getResources().getColor(R.color.navigate_dot_border);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot reserves its size plus one spacing, so the width includes a trailing gap.
        // Example: 5 pages, size 10 and spacing 8 give a width of 90, while the dots themselves
        // span 82.
        int fullDotSize = dotSize + dotSpacing;
        int width = totalPage * fullDotSize;
        int height = dotSize * 2;
        this.setMeasuredDimension(width, height);
    }

    /**
     * When the total shrinks, the current page is clamped to the last valid index; then a new
     * layout (for the new width) and a redraw are requested.
     */
    public void setTotalPage(int page) {
        totalPage = page;
        if (currentPage >= totalPage) {
            currentPage = totalPage - 1;
        }
        this.requestLayout();
        this.postInvalidate();
    }

    public void setUnSelectedDotFill(boolean fill) {
        fillUnselected = fill;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int page) {
        // Wraps large indexes: with 3 pages, 50 becomes 2. A negative page stays negative and
        // selects no dot, and a total of 0 throws ArithmeticException.
        page = page % totalPage;
        // Redraws only when the page actually changes.
        if (currentPage != page) {
            currentPage = page;
            invalidate();
        }
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(unselectedColor);
        Rect rect = new Rect();
        this.getDrawingRect(rect);
        // Centers the dot row horizontally. The content width is totalPage dots plus totalPage-1
        // gaps; for example, a width of 90 with 5 dots of 10 and gaps of 8 gives (90-82)/2 = 4.
        int offsetX = (rect.width() - (totalPage * dotSize + (totalPage - 1) * dotSpacing))
                / 2;
        // Centers the dots vertically; with height 20 and dot size 10, offsetY is 5.
        int offsetY = (rect.height() - dotSize) / 2;

        for (int i = 0; i < totalPage; i++) {
            Rect dotRect = new Rect();
            if (i == currentPage) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(selectedColor);
                dotRect.left = offsetX;
                dotRect.top = offsetY;
                dotRect.right = offsetX + dotSize;
                dotRect.bottom = offsetY + dotSize;
                // The radius is half the dot size using integer division, so an odd size rounds
                // down.
                canvas.drawCircle((dotRect.left + dotRect.right) / 2,
                        (dotRect.top + dotRect.bottom) / 2, dotSize / 2, paint);
            } else {
                paint.setStyle(fillUnselected ? Paint.Style.FILL : Paint.Style.STROKE);
                paint.setColor(borderColor);
                dotRect.left = offsetX;
                dotRect.top = offsetY;
                dotRect.right = offsetX + dotSize;
                dotRect.bottom = offsetY + dotSize;
                canvas.drawCircle((dotRect.left + dotRect.right) / 2,
                        (dotRect.top + dotRect.bottom) / 2, dotSize / 2, paint);
            }
            // Moves one dot plus one gap to the right for the next dot.
            offsetX += dotSize + dotSpacing;
        }
    }
}
