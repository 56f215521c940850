/*
 * Keeps one Path per pointer id, extends it in setPreviewPosition as the tracker moves, and draws
 * every trail in drawPreview with one stroke paint. A trail is dropped as soon as its tracker is
 * no longer in sliding key input, so the next slide starts a fresh path.
 */
package com.bralerix.inputmethod.keyboard.internal;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.SparseArray;

import com.bralerix.inputmethod.keyboard.PointerTracker;
import com.bralerix.plugin.R;

/**
 * The trail a pointer leaves while it slides over the keys, one per pointer; the trail ends when the
 * pointer stops sliding (lifted or cancelled).
 */
public class GestureTrailsPreview extends AbstractDrawingPreview {
    /**
     * Keyed by pointer id, so several fingers keep separate trails.
     */
    private final SparseArray<Path> mTrails = new SparseArray<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GestureTrailsPreview(PreviewPlacerView drawingView, TypedArray mainKeyboardViewAttr) {
        super(drawingView);
        // Color and starting width come from the keyboard view's attributes, with these values
        // when the attributes are unset; round caps and joins smooth the corners between segments.
        mPaint.setColor(mainKeyboardViewAttr.getColor(R.styleable.MainKeyboardView_gestureTrailColor, 0xFF4FC3F7));
        mPaint.setStrokeWidth(mainKeyboardViewAttr.getDimension(R.styleable.MainKeyboardView_gestureTrailStartWidth, 12f));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** Adds the tracker's last point to its trail while it slides; clears the trail otherwise. */
    public void setPreviewPosition(PointerTracker tracker) {
        Path trail = mTrails.get(tracker.mPointerId);
        // The view is invalidated only when a trail was actually removed, so a tracker that never
        // slid causes no redraw.
        if (!tracker.isInSlidingKeyInput()) {
            if (trail != null) {
                mTrails.remove(tracker.mPointerId);
                invalidateDrawingView();
            }
            return;
        }
        if (trail == null) {
            trail = new Path();
            // A new trail starts at the down point, so its first segment runs from there to the
            // current point rather than from the first point seen while sliding.
            trail.moveTo(tracker.getDownX(), tracker.getDownY());
            mTrails.put(tracker.mPointerId, trail);
        }
        trail.lineTo(tracker.getLastX(), tracker.getLastY());
        invalidateDrawingView();
    }

    @Override
    public void drawPreview(Canvas canvas) {
        for (int i = 0; i < mTrails.size(); i++) {
            canvas.drawPath(mTrails.valueAt(i), mPaint);
        }
    }
}
