/*
 * Lets this container take over a leftward drag past the end of its first child, moving the child
 * by half the finger's travel and deciding on release whether the drag listener fires.
 * onInterceptTouchEvent records the down point and starts the takeover; onTouchEvent then moves
 * the child, springs it back and reports. The two share downX and dragging.
 */
package com.bralerix.widget.drag;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import android.widget.FrameLayout;

/**
 * A container whose child can be dragged aside: once the (horizontally scrolling) child is at its
 * end, a further drag to the left pulls it along; released past a quarter of the width, the drag
 * listener is told (e.g. to open the full list), and the child springs back either way.
 */
public class DragContainer extends FrameLayout {

    private final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private DragListener dragListener;
    private float downX;
    private boolean dragging;

    public DragContainer(Context context) {
        super(context);
    }

    public DragContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDragListener(DragListener listener) {
        dragListener = listener;
    }

    /** Lays the dragged (first) child out at the given edges. */
    public static void layoutChild(DragContainer container, int left, int top, int right, int bottom) {
        if (container.getChildCount() > 0) {
            container.getChildAt(0).layout(left, top, right, bottom);
        }
    }

    private View child() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View child = child();
        if (child == null) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            // Re-evaluated on every move: true once the finger is more than the slop left of the
            // down point and the child cannot scroll any further in the positive direction, that
            // is, it is at its end.
            dragging = downX - ev.getX() > touchSlop && !child.canScrollHorizontally(1);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = child();
        if (child == null) return false;
        // Half the leftward travel, as resistance; rightward travel clamps to 0. Example: at width
        // 800 the listener fires on release when the offset exceeds 200, meaning the finger moved
        // more than 400 px left.
        float offset = Math.max(0f, downX - ev.getX()) / 2f;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                child.setTranslationX(-offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A cancel always springs back without notifying the listener.
                boolean released = ev.getActionMasked() == MotionEvent.ACTION_UP && offset > getWidth() / 4f;
                child.animate().translationX(0f).start();
                dragging = false;
                if (released && dragListener != null) dragListener.onDragEvent();
                return true;
            default:
                return true;
        }
    }
}
