/*
 * Draws the image clipped to a circle inscribed in the view, then strokes a colored ring on top.
 */
package com.landeza.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形头像, 外围带可设置颜色的描边
 */
public class CircleImageView extends ImageView {

    private int borderColor = Color.WHITE;
    private float borderWidth;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A border of 2 density units; at density 3 it is 6 px wide.
        borderWidth = 2 * getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The smaller half-dimension keeps the circle inside non-square views.
        float radius = Math.min(cx, cy);
        clipPath.reset();
        clipPath.addCircle(cx, cy, radius, Path.Direction.CW);
        canvas.save();
        // The clip is saved and restored around the image only, so the border is drawn after the
        // clip is lifted.
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);
        // The ring is inset by half its width, so the stroke lies entirely inside the image circle
        // instead of being cut at the view edge.
        canvas.drawCircle(cx, cy, radius - borderWidth / 2, borderPaint);
    }
}
