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
}
