/*
 * Custom view that paints two bars of one color: one growing from the left edge and one from the
 * right edge, each spanning half of the progressed width. setProgress and setColor store their
 * value and invalidate, and onDraw derives both rectangles from the current width, so the drawing
 * follows size changes without extra state.
 */
package com.bralerix.floatingkbd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A thin progress line that grows from both ends toward the middle, shown on the floating
 * keyboard while it is dragged or resized.
 */
public class BothLineProgress extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mProgress;

    public BothLineProgress(Context context) {
        this(context, null);
    }

    public BothLineProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFF3F8CFF);
    }

    /** Progress from 0 to 1. */
    public void setProgress(float progress) {
        // Out-of-range values are clamped, so 1.3 becomes 1 and -0.2 becomes 0.
        mProgress = Math.max(0f, Math.min(1f, progress));
        invalidate();
    }

    public void setColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // For a width of 400 and progress 0.5, each bar is 100 px and a 200 px gap stays in the
        // middle. At 1 the two bars meet.
        float half = getWidth() * mProgress / 2f;
        canvas.drawRect(0, 0, half, getHeight(), mPaint);
        canvas.drawRect(getWidth() - half, 0, getWidth(), getHeight(), mPaint);
    }
}
