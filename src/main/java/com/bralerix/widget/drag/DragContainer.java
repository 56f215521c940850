package com.bralerix.widget.drag;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** A container whose child can be dragged aside. */
public class DragContainer extends FrameLayout {

    public DragContainer(Context context) {
        super(context);
    }

    public DragContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Lays the dragged (first) child out at the given edges. */
    public static void layoutChild(DragContainer container, int left, int top, int right, int bottom) {
        if (container.getChildCount() > 0) {
            container.getChildAt(0).layout(left, top, right, bottom);
        }
    }
}
