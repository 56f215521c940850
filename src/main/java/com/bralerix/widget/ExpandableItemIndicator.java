package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** The expand/collapse arrow of a group row. */
public class ExpandableItemIndicator extends FrameLayout {

    public ExpandableItemIndicator(Context context) {
        super(context);
    }

    public ExpandableItemIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
