/*
 * Declares only the code and inflation constructors, so it lays out its children exactly as a
 * plain FrameLayout does.
 */
package com.bralerix.widget.bubble;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** A speech-bubble container. */
public class BubbleLayout extends FrameLayout {

    public BubbleLayout(Context context) {
        super(context);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
