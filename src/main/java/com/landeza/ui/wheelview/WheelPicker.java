/*
 * Shows a vertical scrolling wheel of items drawn with String.valueOf, and reports the item that
 * ends up centred once scrolling stops. Scroll state is the fractional `position`, in item units:
 * touch moves change it directly, and a finger lift hands off to a Scroller, which works in pixels
 * (position × itemHeight). The Scroller is snapped to a whole item, and computeScroll converts it
 * back each frame. When it finishes, the selection is updated and the listener is called. Setters
 * only store values and ask for a redraw or relayout.
 */
package com.landeza.ui.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: 数据项用toString()显示, 停止滚动后居中的一项为选中项
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    /**
     * Never null: setData swaps a null list for an empty one, so size() checks are always safe.
     */
    private List data = new ArrayList();
    private int visibleItemCount = 7;
    private int selectedPosition = 0;
    /** 当前滚动位置, 以数据项为单位 */
    private float position = 0;
    private boolean hasIndicator = false;
    private int indicatorSize = 1;
    private int indicatorColor = Color.parseColor("#ebebeb");
    private OnItemSelectedListener listener;

    /**
     * One Paint is shared by the text and the indicator bars, so onDraw sets its colour before
     * each use.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private float lastY;
    private int itemHeight;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics()));
        // Row height follows the text size; e.g. 16sp at density 2 is 32px, giving (int) 70.4 =
        // 70px per row.
        itemHeight = (int) (paint.getTextSize() * 2.2f);
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : data;
        // Keeps the old selection if it is still in range, else falls back to 0.
        setSelectedItemPosition(selectedPosition < this.data.size() ? selectedPosition : 0);
        requestLayout();
    }

    public List getData() {
        return data;
    }

    public void setSelectedItemPosition(int position) {
        // Stopping the Scroller here makes computeScroll return early, so a selection set from
        // code never reaches the listener.
        scroller.forceFinished(true);
        // Clamped into the list; with 5 items, 9 becomes 4; with an empty list, min gives -1 and
        // max lifts it to 0.
        selectedPosition = Math.max(0, Math.min(position, data.size() - 1));
        this.position = selectedPosition;
        invalidate();
    }

    public int getCurrentItemPosition() {
        return selectedPosition;
    }

    public void setVisibleItemCount(int count) {
        visibleItemCount = count;
        requestLayout();
    }

    public void setIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        invalidate();
    }

    public void setIndicatorSize(int size) {
        indicatorSize = size;
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Preferred height fits exactly visibleItemCount rows, e.g. 7 × 70 = 490px plus padding.
        int height = resolveSize(itemHeight * visibleItemCount + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Offsets the baseline so the text's visual middle sits on y, since drawText positions
        // text by its baseline.
        float baseline = -(fm.ascent + fm.descent) / 2;
        int current = Math.round(position);
        for (int i = 0; i < data.size(); i++) {
            // Row i is centred at the middle when position equals i; each unit of difference moves
            // it one row height.
            float y = centerY + (i - position) * itemHeight;
            // Skips rows more than one row height outside the view, so long lists draw only the
            // visible few.
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            // The row nearest the scroll position is drawn darker, even in mid-drag.
            paint.setColor(i == current ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            canvas.drawText(String.valueOf(data.get(i)), centerX, y + baseline, paint);
        }
        if (hasIndicator) {
            paint.setColor(indicatorColor);
            // Two bars of indicatorSize thickness mark the top and bottom edges of the centre row.
            canvas.drawRect(0, centerY - itemHeight / 2f, getWidth(),
                    centerY - itemHeight / 2f + indicatorSize, paint);
            canvas.drawRect(0, centerY + itemHeight / 2f - indicatorSize, getWidth(),
                    centerY + itemHeight / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                // Keeps scrolling parents from taking over the gesture once the finger lands here.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging up raises position: a 35px upward move with 70px rows adds 0.5; clamp
                // keeps it within the list.
                position = clamp(position + (lastY - event.getY()) / itemHeight);
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Units of 1000 give pixels per second; the tracker is recycled and cleared so the
                // next ACTION_DOWN obtains a fresh one.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // Velocity is negated because a downward finger fling must lower position; bounds
                // limit it to the first and last rows in pixels.
                scroller.fling(0, (int) (position * itemHeight), 0, -velocity, 0, 0, 0,
                        Math.max(0, data.size() - 1) * itemHeight);
                // Snaps the end point to a whole row, e.g. finalY 250 with 70px rows gives
                // round(3.57) = 4, so 280.
                scroller.setFinalY(Math.round((float) scroller.getFinalY() / itemHeight) * itemHeight);
                invalidate();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // Skips work when no fling is active, including after a forced stop.
        if (scroller.isFinished()) {
            return;
        }
        // Converts the current pixel offset back to item units every frame while the fling runs.
        if (scroller.computeScrollOffset()) {
            position = clamp((float) scroller.getCurrY() / itemHeight);
            invalidate();
        }
        // On the frame the fling ends, position is rounded to a whole row before the selection is
        // compared.
        if (scroller.isFinished()) {
            int selected = Math.round(position);
            position = selected;
            // The listener fires only when the centred row differs from the stored selection and
            // exists in the list.
            if (selected != selectedPosition && selected < data.size()) {
                selectedPosition = selected;
                if (listener != null) {
                    listener.onItemSelected(this, data.get(selected), selected);
                }
            }
            invalidate();
        }
    }

    private float clamp(float value) {
        // With an empty list, min gives -1 and max then forces 0.
        return Math.max(0, Math.min(value, data.size() - 1));
    }
}
