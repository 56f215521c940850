/*
 * A single shared instance keeps the one popup it last showed. Showing another popup first
 * dismisses the previous one, and isShow reports whether a popup of a given class is currently up.
 */
package com.bralerix.inputmethod.keyboard.pop;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/** Shows the keyboard's small popups (an emoji enlarged while pressed …), one at a time. */
public final class KeyboardPopManager {
    private static final KeyboardPopManager INSTANCE = new KeyboardPopManager();
    private PopupWindow mShowing;

    private KeyboardPopManager() {
    }

    public static KeyboardPopManager getInstance() {
        return INSTANCE;
    }

    /** Shows the popup above the anchor view, centred on it. */
    public void show(PopupWindow pop, View anchor) {
        dismiss();
        mShowing = pop;
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        // The popup's top left goes at the anchor's left edge, one anchor height above the
        // anchor's top, in window coordinates. For example, an anchor at (40, 300) that is 60 high
        // puts it at (40, 240).
        pop.showAtLocation(anchor, Gravity.NO_GRAVITY, location[0], location[1] - anchor.getHeight());
    }

    public boolean isShow(Class<? extends PopupWindow> popClass) {
        return mShowing != null && mShowing.isShowing() && popClass.isInstance(mShowing);
    }

    public void dismiss() {
        if (mShowing != null && mShowing.isShowing()) {
            mShowing.dismiss();
        }
        // Cleared even when the popup was already closed, so isShow stays false until the next
        // show.
        mShowing = null;
    }
}
