/*
 * Drag handle view that turns a touch drag into relative moves. On down it records the raw screen
 * position. On each move it reports the change since the previous event to the OnMoveListener and
 * then stores the new position. Raw coordinates are used so the deltas stay right even while the
 * view itself is being moved. Up, cancel and other actions fall through to View's default
 * handling.
 */
package com.bralerix.floatingkbd;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The handle of the floating keyboard: drags report how far the keyboard should move.
 */
public class FloatModeTouchView extends View {

    public interface OnMoveListener {
        void onMove(float dx, float dy);
    }

    private OnMoveListener mListener;
    private float mLastX, mLastY;

    public FloatModeTouchView(Context context) {
        super(context);
    }

    public FloatModeTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnMoveListener(OnMoveListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true on down is what makes the view receive the moves that follow.
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mListener != null) {
                    // The delta is measured from the last event, not from the down event: from a
                    // down at x=100, moves to 110 and 115 report dx 10 and then 5.
                    mListener.onMove(event.getRawX() - mLastX, event.getRawY() - mLastY);
                }
                // Updated even when no listener is set, so attaching one mid-drag does not cause a
                // jump.
                mLastX = event.getRawX();
                mLastY = event.getRawY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
