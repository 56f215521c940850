/*
 * Draws an image view clipped to rounded corners by clipping the canvas to a path in onDraw, and
 * sizes it from its width by the ratio as the other ratio views do.
 */
package com.bralerix.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with rounded corners whose height follows its width by a ratio
 * (height = width * ratio; 0 = no ratio).
 */
public class RoundedRatioImageView extends AppCompatImageView {

    private float ratio;
    private float cornerRadius;
    /**
     * Reused on every draw so no path or rectangle is allocated per frame.
     */
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundedRatioImageView(Context context) {
        this(context, null);
    }

    public RoundedRatioImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Default 8 dp in pixels, e.g. 16 px at density 2.
        cornerRadius = 8 * context.getResources().getDisplayMetrics().density;
    }

    public void setRatio(float ratio) {
        if (this.ratio != ratio) {
            this.ratio = ratio;
            requestLayout();
        }
    }

    public float getRatio() {
        return ratio;
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        // Only a redraw is needed, since the radius affects drawing and not size.
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, Math.round(width * ratio));
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cornerRadius > 0) {
            // The path is rebuilt from the current size on each draw, so a resize never leaves a
            // stale clip.
            rect.set(0, 0, getWidth(), getHeight());
            clipPath.reset();
            clipPath.addRoundRect(rect, cornerRadius, cornerRadius, Path.Direction.CW);
            // save and restore scope the clip to the image so later drawing on this canvas is not
            // clipped; a radius of 0 or less skips clipping entirely.
            canvas.save();
            canvas.clipPath(clipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
