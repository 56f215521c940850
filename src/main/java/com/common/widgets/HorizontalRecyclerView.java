/*
 * Decides on every touch event whether the parent may intercept, then hands the event to
 * RecyclerView as usual. The down position is the reference for each later move.
 */
package com.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontally scrolling list inside a vertically scrolling or paging parent: while the drag is
 * mostly horizontal, and the list can still scroll that way, the parent is asked not to take the
 * touch events (at the list's end a parent such as a pull-for-more container takes the drag).
 */
public class HorizontalRecyclerView extends RecyclerView {

    private float downX;
    private float downY;

    public HorizontalRecyclerView(Context context) {
        super(context);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                // Blocking the parent from the first event keeps it from stealing the drag before
                // its direction is known.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - downX);
                float dy = Math.abs(ev.getY() - downY);
                // Example: down at (100, 50), move to (60, 58). dx 40 ≥ dy 8 and the finger went
                // left, so the check is canScrollHorizontally(1). At the right end this is false
                // and the parent may take over. Ties count as horizontal.
                getParent().requestDisallowInterceptTouchEvent(dx >= dy && canScrollHorizontally(ev.getX() < downX ? 1 : -1));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
