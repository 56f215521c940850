/*
 * Holds one shared instance that remembers the popup it last showed, so showing a new popup first
 * dismisses the old one.
 */
package com.bralerix.popupwindow;

import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

/** Shows the keyboard's popup windows over the keyboard view, one at a time. */
public final class PopupWindowManager {
    private static final PopupWindowManager INSTANCE = new PopupWindowManager();
    /**
     * Null when nothing is showing through this manager.
     */
    private PopupWindow mShowing;

    private PopupWindowManager() {
    }

    public static PopupWindowManager getInstance() {
        return INSTANCE;
    }

    public void showPopupWindow(View anchor, PopupWindow window) {
        dismiss();
        mShowing = window;
        // Placed at the bottom of the anchor's window with no offset.
        window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        if (mShowing != null && mShowing.isShowing()) {
            mShowing.dismiss();
        }
        // Cleared even when the popup was already gone, for example after an outside touch
        // dismissed it.
        mShowing = null;
    }
}
