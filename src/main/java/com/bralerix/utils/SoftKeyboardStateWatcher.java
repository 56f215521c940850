/*
 * Detects the soft keyboard opening and closing from the height of a view's visible window frame.
 * The constructor registers the watcher as a global layout listener on rootView. On each layout
 * pass it compares screenDisplayHeight with the visible frame's height and notifies every
 * registered listener only when the open/closed state flips. Call onDestroy to unregister.
 */
package com.bralerix.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardStateWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Listener for soft keyboard state changes.
     */
    public interface SoftKeyboardStateListener {
        /**
         * SoftKeyboard OPENED LISTENER.
         *
         * @param keyboardHeightInPx keyboard height.
         */
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        /**
         * SoftKeyboard CLOSED LISTENER.
         */
        void onSoftKeyboardClosed();
    }

    /**
     * Gap in pixels between screenDisplayHeight and the visible frame height above which the
     * keyboard counts as open.
     */
    private static final int DIFF_THRESHOLD = 100;

    /**
     * Duplicates and nulls are allowed: a listener added twice is notified twice, and null entries
     * are skipped during notification.
     */
    private final List<SoftKeyboardStateListener> listeners
            = new LinkedList<>();
    // To save soft keyboard state (opened / closed).
    private boolean isSoftKeyboardOpened;
    // View that will be listened to determine if the keyboard is opened / closed.
    private final View rootView;
    /**
     * Fixed at construction; every layout pass measures against this value.
     */
    private final int screenDisplayHeight;

    public SoftKeyboardStateWatcher(View rootView, int screenDisplayHeight) {
        this.rootView = rootView;
        this.screenDisplayHeight = screenDisplayHeight;
        this.rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void notifyOnSoftKeyboardClosed() {
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    // Notify the listeners who is listening to SoftKeyboard OPENED event.
    private void notifyOnSoftKeyboardOpened(int keyboardHeightInPx) {
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardOpened(keyboardHeightInPx);
            }
        }

    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    /**
     * Unregisters the layout callback; registered listeners stay in the list.
     */
    public void onDestroy() {
        rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        // Example: a screenDisplayHeight of 1920 and a visible frame of 1200 give 720. That is
        // above 100, so an open state is reported with height 720.
        final int previousKeyboardWindowHeight = screenDisplayHeight;

        Rect mainWindowRect = new Rect();
        rootView.getWindowVisibleDisplayFrame(mainWindowRect);

        final int currentKeyboardWindowHeight = previousKeyboardWindowHeight
                - mainWindowRect.height();
        final boolean isKeyboardCurrentlyOpened =
                currentKeyboardWindowHeight > DIFF_THRESHOLD;

        if (!isSoftKeyboardOpened
                && isKeyboardCurrentlyOpened) {
            isSoftKeyboardOpened = true;
            notifyOnSoftKeyboardOpened(currentKeyboardWindowHeight);
        } else if (currentKeyboardWindowHeight < DIFF_THRESHOLD && isSoftKeyboardOpened) {
            isSoftKeyboardOpened = false;
            notifyOnSoftKeyboardClosed();
        }
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        // Removes only the first equal entry.
        listeners.remove(listener);
    }

}
