/*
 * Draws a faint full ring and, over it, an arc whose sweep is the progress percentage.
 */
package com.landeza.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度条, 进度0~100, 从顶部顺时针绘制
 */
public class CircleProgressBar extends View {

    private int progress = 0;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setProgress(int progress) {
        // Values outside 0 to 100 are clamped, so 120 draws a full ring and -5 draws none.
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        // Insetting by half the stroke keeps the ring from being clipped by the view bounds.
        oval.set(half, half, getWidth() - half, getHeight() - half);
        paint.setColor(0x4dffffff);
        canvas.drawOval(oval, paint);
        paint.setColor(Color.parseColor("#fad073"));
        // Starting at -90 degrees begins the arc at the top; progress 25 sweeps 90 degrees
        // clockwise.
        canvas.drawArc(oval, -90, 360f * progress / 100, false, paint);
    }
}
