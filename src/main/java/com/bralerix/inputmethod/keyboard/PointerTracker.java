package com.bralerix.inputmethod.keyboard;

/**
 * Follows one pointer over the keyboard: the key under it on down, the key it slides to while
 * moving, and on up the code of the key it was released on goes to the action listener.
 */
public class PointerTracker {

    /** What the view that draws the keys does for a tracker. */
    public interface DrawingProxy {
        void invalidateKey(Key key);

        void showKeyPreview(PointerTracker tracker);

        void dismissKeyPreview(PointerTracker tracker);
    }

    public final int mPointerId;
    private final DrawingProxy mDrawingProxy;
    private KeyboardActionListener mListener = KeyboardActionListener.EMPTY_LISTENER;
    private Keyboard mKeyboard;
    private Key mCurrentKey;
    private int mLastX, mLastY;
    private boolean mIsInSlidingKeyInput;
    private boolean mLongPressed;

    public PointerTracker(int pointerId, DrawingProxy drawingProxy) {
        mPointerId = pointerId;
        mDrawingProxy = drawingProxy;
    }

    public void setKeyboard(Keyboard keyboard) {
        mKeyboard = keyboard;
    }

    public void setListener(KeyboardActionListener listener) {
        mListener = listener != null ? listener : KeyboardActionListener.EMPTY_LISTENER;
    }

    public Key getKey() {
        return mCurrentKey;
    }

    public int getLastX() {
        return mLastX;
    }

    public int getLastY() {
        return mLastY;
    }

    public boolean isInSlidingKeyInput() {
        return mIsInSlidingKeyInput;
    }

    public void onDownEvent(int x, int y, boolean isSinglePointer) {
        mLastX = x;
        mLastY = y;
        mIsInSlidingKeyInput = false;
        mLongPressed = false;
        Key key = mKeyboard == null ? null : mKeyboard.getKey(x, y);
        setCurrentKey(key);
        if (key != null) {
            mListener.onPressKey(key.getCode(), key, 0, isSinglePointer);
        }
    }

    public void onMoveEvent(int x, int y) {
        mLastX = x;
        mLastY = y;
        Key key = mKeyboard == null ? null : mKeyboard.getKey(x, y);
        if (key != mCurrentKey) {
            if (mCurrentKey != null) {
                mListener.onReleaseKey(mCurrentKey.getCode(), true);
            }
            mIsInSlidingKeyInput = true;
            mLongPressed = false;
            setCurrentKey(key);
            if (key != null) {
                mListener.onPressKey(key.getCode(), key, 0, true);
            }
        }
    }

    /**
     * Held long enough on a key with a hint label, the hint is typed instead of the key; the
     * release then types nothing more. Returns whether the hint was typed.
     */
    public boolean onLongPressed() {
        Key key = mCurrentKey;
        if (key == null || mLongPressed || !key.hasHintLabel()) {
            return false;
        }
        mLongPressed = true;
        mListener.onTextInput(key.getHintLabel());
        return true;
    }

    /**
     * The key under the pointer is typed; a key with output text sends its text instead of its
     * code. A repeatable key whose presses were already sent by the repeat thread passes
     * {@code alreadyRepeated} and is only released.
     */
    public void onUpEvent(int x, int y, boolean alreadyRepeated) {
        mLastX = x;
        mLastY = y;
        Key key = mCurrentKey;
        setCurrentKey(null);
        if (key == null) {
            return;
        }
        if (!alreadyRepeated && !mLongPressed) {
            if (key.getOutputText() != null) {
                mListener.onTextInput(key.getOutputText());
            } else {
                mListener.onCodeInput(key.getCode(), x, y, false);
            }
        }
        mListener.onReleaseKey(key.getCode(), mIsInSlidingKeyInput);
        mIsInSlidingKeyInput = false;
    }

    public void onCancelEvent() {
        Key key = mCurrentKey;
        setCurrentKey(null);
        if (key != null) {
            mListener.onReleaseKey(key.getCode(), true);
        }
    }

    private void setCurrentKey(Key key) {
        Key old = mCurrentKey;
        if (old == key) {
            return;
        }
        if (old != null) {
            old.onReleased();
            mDrawingProxy.dismissKeyPreview(this);
            mDrawingProxy.invalidateKey(old);
        }
        mCurrentKey = key;
        if (key != null) {
            key.onPressed();
            mDrawingProxy.showKeyPreview(this);
            mDrawingProxy.invalidateKey(key);
        }
    }
}
