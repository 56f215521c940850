package com.bralerix.inputmethod.keyboard.views;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** The error state shown in place of content that failed to load. */
public class ErrorView extends FrameLayout {

    public ErrorView(Context context) {
        super(context);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
