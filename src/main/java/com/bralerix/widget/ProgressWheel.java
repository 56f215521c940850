/*
 * Draws a 90-degree arc whose start angle advances with elapsed uptime, redrawing every animation
 * frame while visible and attached. onSizeChanged fixes a centred square for the arc, onDraw
 * advances and repaints, and onVisibilityChanged restarts the loop when the view is shown again.
 */
package com.bralerix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * An indeterminate spinner: an arc that turns while the view is shown.
 */
public class ProgressWheel extends View {

    /**
     * At 270 degrees a second the arc completes a turn every 1.33 seconds.
     */
    private static final float DEGREES_PER_SECOND = 270f;
    private static final float ARC_SWEEP = 90f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private long lastFrame;
    private float angle;

    public ProgressWheel(Context context) {
        this(context, null);
    }

    public ProgressWheel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressWheel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.parseColor("#FF3F7CFF"));
    }

    public void setBarColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = paint.getStrokeWidth();
        float size = Math.min(w, h) - 2 * inset;
        float left = (w - size) / 2f;
        float top = (h - size) / 2f;
        // The arc sits in the largest centred square, inset by one stroke width per side: a 100×60
        // view with a 6-pixel stroke gives a 48-pixel square at (26, 6).
        bounds.set(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = SystemClock.uptimeMillis();
        if (lastFrame != 0) {
            // A 16 ms frame advances the arc by 16 × 270 / 1000 = 4.32 degrees; lastFrame 0 marks
            // a first frame, which draws without advancing.
            angle = (angle + (now - lastFrame) * DEGREES_PER_SECOND / 1000f) % 360f;
        }
        lastFrame = now;
        canvas.drawArc(bounds, angle, ARC_SWEEP, false, paint);
        // Scheduling the next frame only while shown and attached ends the loop otherwise.
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == VISIBLE) {
            // Resetting the timestamp keeps time spent hidden from being added as one large jump.
            lastFrame = 0;
            invalidate();
        }
    }
}
