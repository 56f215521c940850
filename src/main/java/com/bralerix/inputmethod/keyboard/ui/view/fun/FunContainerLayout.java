/*
 * A plain relative layout; only the context constructor exists, so it is built in code.
 */
package com.bralerix.inputmethod.keyboard.ui.view.fun;

import android.content.Context;
import android.widget.RelativeLayout;

/** The emoji board: its content above, its tab bar at the bottom. */
public class FunContainerLayout extends RelativeLayout {
    public FunContainerLayout(Context context) {
        super(context);
    }
}
