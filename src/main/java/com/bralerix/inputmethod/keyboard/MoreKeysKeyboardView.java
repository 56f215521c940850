/*
 * Shows a more-keys panel and turns pointer positions into a picked key. showMoreKeysPanel places
 * the container so the first key sits under the finger and records the panel origin. The tracker
 * then feeds events in panel coordinates; each move highlights the nearest key, and the up event
 * sends that key to the listener. A static long-press time, set before the panel opens, becomes
 * one performance sample when a key is picked.
 */
package com.bralerix.inputmethod.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.android.inputmethod.latin.analysis.PerformanceInfo;
import com.android.inputmethod.latin.app.utils.CoordinateUtils;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;

/**
 * Shows a {@link MoreKeysKeyboard} over the keyboard. The pointer that held the key moves over it
 * (in the keyboard view's coordinates, translated); lifting it types the key under it.
 */
public class MoreKeysKeyboardView extends KeyboardView implements MoreKeysPanel {
    /** Performance slot of the time from the long press to the key picked on the panel. */
    private static final int SLOT_LONG_PRESS_TO_PICK = 6;
    /**
     * Shared by every panel view. Zero means no long press is pending.
     */
    private static long sLongPressTime;

    private final int[] mCoordinates = CoordinateUtils.newInstance();
    private Controller mController;
    private KeyboardActionListener mListener = KeyboardActionListener.EMPTY_LISTENER;
    private int mOriginX, mOriginY;
    private Key mCurrentKey;

    public MoreKeysKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** When (wall clock) the long press that opens the next panel happened. */
    public static void traceLongPressTime(long time) {
        sLongPressTime = time;
    }

    @Override
    public void showMoreKeysPanel(View parentView, Controller controller, int pointX, int pointY,
                                  KeyboardActionListener listener) {
        mController = controller;
        mListener = listener != null ? listener : KeyboardActionListener.EMPTY_LISTENER;
        View container = getContainerView();
        // Shifts left by the first key's centre and the paddings so that centre lands at pointX;
        // pointX 300 with key width 80 and no padding gives x 260.
        int x = pointX - ((MoreKeysKeyboard) getKeyboard()).getDefaultCoordX() - container.getPaddingLeft()
                - getPaddingLeft();
        // Puts the bottom of the keys at pointY. This needs the container's measured height, so
        // the container must be measured before this call.
        int y = pointY - container.getMeasuredHeight() + container.getPaddingBottom() + getPaddingBottom();
        // Keeps the container within the parent's width: with a parent 1080 wide and a container
        // 640 wide, x is at most 440. A container wider than the parent goes to 0.
        x = Math.max(0, Math.min(parentView.getMeasuredWidth() - container.getMeasuredWidth(), x));
        parentView.getLocationInWindow(mCoordinates);
        container.setX(x + CoordinateUtils.x(mCoordinates));
        container.setY(y + CoordinateUtils.y(mCoordinates));
        // Origin of the keys in the parent view's coordinates, without the window offset, because
        // translateX and translateY receive parent-view coordinates.
        mOriginX = x + container.getPaddingLeft() + getPaddingLeft();
        mOriginY = y + container.getPaddingTop() + getPaddingTop();
        controller.onShowMoreKeysPanel(this);
    }

    @Override
    public void dismissMoreKeysPanel() {
        setCurrentKey(null);
        // The controller is told only while the container is still attached, so a second dismiss
        // only clears the highlight.
        if (mController != null && isShowingInParent()) {
            mController.onDismissMoreKeysPanel(this);
        }
    }

    @Override
    public void onDownEvent(int x, int y, int pointerId, long eventTime) {
        onMoveEvent(x, y, pointerId, eventTime);
    }

    @Override
    public void onMoveEvent(int x, int y, int pointerId, long eventTime) {
        setCurrentKey(((MoreKeysKeyboard) getKeyboard()).getNearestKey(x, y));
    }

    @Override
    public void onUpEvent(int x, int y, int pointerId, long eventTime) {
        // Settles the key under the final point first, then clears the highlight before the key is
        // typed.
        onMoveEvent(x, y, pointerId, eventTime);
        Key key = mCurrentKey;
        setCurrentKey(null);
        onKeyInput(key, mListener);
        // Recorded only when a key was picked. The time is reset so that one long press yields at
        // most one sample.
        if (key != null && sLongPressTime > 0) {
            PerformanceInfo.getInstance().addMatrixData(SLOT_LONG_PRESS_TO_PICK,
                    (int) (System.currentTimeMillis() - sLongPressTime));
            sLongPressTime = 0;
        }
    }

    /** The key picked (null: lifted away from the keys) goes to the listener. */
    protected void onKeyInput(Key key, KeyboardActionListener listener) {
        if (key == null) {
            return;
        }
        if (key.getOutputText() != null) {
            listener.onTextInput(key.getOutputText());
        } else {
            listener.onCodeInput(key.getCode(), -1, -1, false);
        }
    }

    /** Touched directly (a panel opened by a tap): the key under the lifted finger is picked. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Removes the padding so the coordinates match the key layout, which starts at the content
        // origin.
        int x = (int) event.getX() - getPaddingLeft(), y = (int) event.getY() - getPaddingTop();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                onMoveEvent(x, y, event.getPointerId(0), event.getEventTime());
                return true;
            case MotionEvent.ACTION_UP:
                onUpEvent(x, y, event.getPointerId(0), event.getEventTime());
                dismissMoreKeysPanel();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dismissMoreKeysPanel();
                return true;
        }
        return false;
    }

    /**
     * Releases and redraws the old key, then presses and redraws the new one. Passing the same key
     * again does nothing.
     */
    private void setCurrentKey(Key key) {
        if (key == mCurrentKey) {
            return;
        }
        if (mCurrentKey != null) {
            mCurrentKey.onReleased();
            invalidateKey(mCurrentKey);
        }
        mCurrentKey = key;
        if (key != null) {
            key.onPressed();
            invalidateKey(key);
        }
    }

    @Override
    public int translateX(int x) {
        return x - mOriginX;
    }

    @Override
    public int translateY(int y) {
        return y - mOriginY;
    }

    @Override
    public View getContainerView() {
        return (View) getParent();
    }

    @Override
    public boolean isShowingInParent() {
        return getContainerView() != null && getContainerView().getParent() != null;
    }
}
