/*
 * A plain FrameLayout with the two constructors needed to create it in code and to inflate it from
 * a layout file, which passes the attribute set.
 */
package com.bralerix.menu.view.pop;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** The container a keyboard menu board pops its content into. */
public class PopViewGroup extends FrameLayout {

    public PopViewGroup(Context context) {
        super(context);
    }

    public PopViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
