/*
 * Declares only the code and layout-inflation constructors, so it measures, lays out and draws
 * exactly as a plain FrameLayout.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** The animated hint of a setup step. */
public class RTLSetupView extends FrameLayout {

    public RTLSetupView(Context context) {
        super(context);
    }

    public RTLSetupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
