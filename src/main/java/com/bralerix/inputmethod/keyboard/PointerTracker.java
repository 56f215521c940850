/*
 * Tracks one pointer from down to up or cancel and turns it into listener calls. It presses on
 * down, releases and presses again each time the pointer slides onto another key, and on up sends
 * the key's text or code unless a long press already typed something. Every change of the current
 * key goes through setCurrentKey, which keeps the key's pressed state, its preview and its redraw
 * in step. While a more-keys panel is open, moves and the up event go to the panel, and the held
 * key is only released.
 */
package com.bralerix.inputmethod.keyboard;

import android.os.SystemClock;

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

        default void showSlidingKeyInputPreview(PointerTracker tracker) { }

        default void dismissSlidingKeyInputPreview() { }

        default void showGestureTrail(PointerTracker tracker, boolean withKey) { }

        default void showKeyAnimation(PointerTracker tracker) { }

        default void showClickAnimation(PointerTracker tracker) { }

        default void dismissClickAnimation(PointerTracker tracker) { }

        default void showBtnAnimation(PointerTracker tracker) { }

        default void dismissBtnAnimation(PointerTracker tracker) { }

        default void hidePreviewText(boolean force) { }

        default void hideAllAnimations() { }
    }

    public final int mPointerId;
    private final DrawingProxy mDrawingProxy;
    private KeyboardActionListener mListener = KeyboardActionListener.EMPTY_LISTENER;
    /**
     * May be null; then no key is ever found, and down and move events only record positions.
     */
    private Keyboard mKeyboard;
    private Key mCurrentKey;
    private int mLastX, mLastY;
    /**
     * Set once the pointer leaves the key it went down on. It stays set until up or cancel, even
     * if the pointer comes back.
     */
    private boolean mIsInSlidingKeyInput;
    /**
     * True once something was typed for the held key (its hint, or a panel was opened), so the
     * release types nothing more. Cleared on down and when sliding onto another key.
     */
    private boolean mLongPressed;
    private Key mDownKey;
    private int mDownX, mDownY;
    private MoreKeysPanel mMoreKeysPanel;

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

    public void getLastCoordinates(int[] out) {
        out[0] = mLastX;
        out[1] = mLastY;
    }

    /** The key the pointer went down on, and where. */
    public Key getDownKey() {
        return mDownKey;
    }

    public int getDownX() {
        return mDownX;
    }

    public int getDownY() {
        return mDownY;
    }

    /**
     * A held key shows its more keys: from now on this pointer moves over the panel, and lifting it
     * types the panel's key under it instead of the held key.
     */
    public void onShowMoreKeysPanel(MoreKeysPanel panel) {
        mMoreKeysPanel = panel;
        mLongPressed = true;
        mDrawingProxy.dismissKeyPreview(this);
        // Replays the last position as a down event so the panel key under the finger is
        // highlighted at once, before the pointer moves.
        panel.onDownEvent(panel.translateX(mLastX), panel.translateY(mLastY), mPointerId, SystemClock.uptimeMillis());
    }

    public void dismissAllMoreKeysPanels() {
        // Cleared before the panel is dismissed. Calling this again, or with no panel open, does
        // nothing.
        MoreKeysPanel panel = mMoreKeysPanel;
        mMoreKeysPanel = null;
        if (panel != null) {
            panel.dismissMoreKeysPanel();
        }
    }

    public boolean isInSlidingKeyInput() {
        return mIsInSlidingKeyInput;
    }

    public void onDownEvent(int x, int y, boolean isSinglePointer) {
        mLastX = x;
        mLastY = y;
        mIsInSlidingKeyInput = false;
        mLongPressed = false;
        mDownX = x;
        mDownY = y;
        Key key = mKeyboard == null ? null : mKeyboard.getKey(x, y);
        mDownKey = key;
        setCurrentKey(key);
        if (key != null) {
            // The listener and the animations are triggered only when a key is under the pointer;
            // a down on empty space just records the position.
            mListener.onPressKey(key.getCode(), key, 0, isSinglePointer);
            mDrawingProxy.showKeyAnimation(this);
            mDrawingProxy.showClickAnimation(this);
            mDrawingProxy.showBtnAnimation(this);
        }
    }

    public void onMoveEvent(int x, int y) {
        mLastX = x;
        mLastY = y;
        // While a panel is open, the pointer's key on the keyboard stays as it was; only the
        // panel's highlight follows the pointer.
        if (mMoreKeysPanel != null) {
            mMoreKeysPanel.onMoveEvent(mMoreKeysPanel.translateX(x), mMoreKeysPanel.translateY(y), mPointerId,
                    SystemClock.uptimeMillis());
            return;
        }
        Key key = mKeyboard == null ? null : mKeyboard.getKey(x, y);
        if (key != mCurrentKey) {
            if (mCurrentKey != null) {
                // The key being left is released with the sliding flag set, and the new key is
                // pressed as a sliding press.
                mListener.onReleaseKey(mCurrentKey.getCode(), true);
            }
            mIsInSlidingKeyInput = true;
            // Cleared so the new key is typed on release, even if the previous key had already
            // typed its hint.
            mLongPressed = false;
            setCurrentKey(key);
            if (key != null) {
                mListener.onPressKey(key.getCode(), key, 0, true);
            }
        }
        if (mIsInSlidingKeyInput) {
            // The sliding preview shows only when the pointer went down on a modifier key. The
            // trail shows for every slide, flagged with whether a key is under the pointer now.
            if (mDownKey != null && mDownKey.isModifier()) {
                mDrawingProxy.showSlidingKeyInputPreview(this);
            }
            mDrawingProxy.showGestureTrail(this, key != null);
        }
    }

    /**
     * Held long enough on a key with a hint label, the hint is typed instead of the key; the
     * release then types nothing more. Returns whether the hint was typed.
     */
    public boolean onLongPressed() {
        Key key = mCurrentKey;
        // Works once per key: a second call, a key without a hint, or no key returns false and
        // types nothing.
        if (key == null || mLongPressed || !key.hasHint()) {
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
        // The panel types its picked key first and is removed. mLongPressed, set when the panel
        // opened, then keeps the held key from being typed, though the held key is still released
        // below.
        if (mMoreKeysPanel != null) {
            mMoreKeysPanel.onUpEvent(mMoreKeysPanel.translateX(x), mMoreKeysPanel.translateY(y), mPointerId,
                    SystemClock.uptimeMillis());
            dismissAllMoreKeysPanels();
        }
        Key key = mCurrentKey;
        setCurrentKey(null);
        mDrawingProxy.dismissClickAnimation(this);
        mDrawingProxy.dismissBtnAnimation(this);
        mDrawingProxy.dismissSlidingKeyInputPreview();
        // Lifted over no key: nothing is typed or released; only the slide is ended.
        if (key == null) {
            endSliding();
            return;
        }
        // Output text takes priority over the code. x and y are passed only with the code.
        if (!alreadyRepeated && !mLongPressed) {
            if (key.getOutputText() != null) {
                mListener.onTextInput(key.getOutputText());
            } else {
                mListener.onCodeInput(key.getCode(), x, y, false);
            }
        }
        // Released even when nothing was typed, along with whether the pointer had slid.
        mListener.onReleaseKey(key.getCode(), mIsInSlidingKeyInput);
        endSliding();
    }

    private void endSliding() {
        if (mIsInSlidingKeyInput) {
            mIsInSlidingKeyInput = false;
            mDrawingProxy.showGestureTrail(this, false);
        }
    }

    /**
     * A cancel types nothing: panels close and the current key is released as if the pointer had
     * slid off.
     */
    public void onCancelEvent() {
        dismissAllMoreKeysPanels();
        mDrawingProxy.dismissSlidingKeyInputPreview();
        endSliding();
        Key key = mCurrentKey;
        setCurrentKey(null);
        if (key != null) {
            mListener.onReleaseKey(key.getCode(), true);
        }
    }

    /**
     * The old key is released, its preview dismissed and the key redrawn. The new key is pressed,
     * previewed unless noKeyPreview says otherwise, and redrawn.
     */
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
            if (!key.noKeyPreview()) {
                mDrawingProxy.showKeyPreview(this);
            }
            mDrawingProxy.invalidateKey(key);
        }
    }
}
