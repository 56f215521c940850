/*
 * A FrameLayout with no behaviour of its own; its two constructors allow creation in code and from
 * XML.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** The frame of the floating keyboard, dragged and scaled by its bars. */
public class DragScaleLayout extends FrameLayout {

    public DragScaleLayout(Context context) {
        super(context);
    }

    public DragScaleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
