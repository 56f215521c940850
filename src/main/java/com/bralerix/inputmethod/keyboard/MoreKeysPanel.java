/*
 * Declares the contract between a pointer tracker and a popup panel: the controller shows and
 * removes the panel, and the tracker forwards its pointer's events after translating them into
 * panel coordinates.
 */
package com.bralerix.inputmethod.keyboard;

import android.view.View;

/**
 * A panel of keys shown over the keyboard (the more keys of a held key, the more suggestions).
 * While it shows, the pointer that opened it moves over it; lifting the pointer picks the key under it.
 */
public interface MoreKeysPanel {
    /** Shows and removes the panel's container. */
    interface Controller {
        void onShowMoreKeysPanel(MoreKeysPanel panel);

        void onDismissMoreKeysPanel(MoreKeysPanel panel);

        void onCancelMoreKeysPanel(MoreKeysPanel panel);
    }

    /**
     * Places the panel so that its first key is over (pointX, pointY) of parentView, the bottom of the
     * panel at pointY; picked keys go to the listener.
     */
    void showMoreKeysPanel(View parentView, Controller controller, int pointX, int pointY,
                           KeyboardActionListener listener);

    void dismissMoreKeysPanel();

    /**
     * The event methods take coordinates already in panel space, as returned by translateX and
     * translateY.
     */
    void onDownEvent(int x, int y, int pointerId, long eventTime);

    void onMoveEvent(int x, int y, int pointerId, long eventTime);

    void onUpEvent(int x, int y, int pointerId, long eventTime);

    /** From the parent view's coordinates to the panel's. */
    int translateX(int x);

    int translateY(int y);

    View getContainerView();

    boolean isShowingInParent();
}
