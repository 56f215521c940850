/*
 * A frame that rotates as a whole to show the expanded or collapsed state.
 */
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

    /** Points the arrow up when expanded, down when collapsed; {@code animate} turns it over time. */
    public void setExpandedState(boolean expanded, boolean animate) {
        float rotation = expanded ? 180f : 0f;
        if (animate) {
            // The animation runs from the current rotation with the animator's default duration,
            // so a reversal midway turns back from where it is.
            animate().rotation(rotation).start();
        } else {
            setRotation(rotation);
        }
    }
}
