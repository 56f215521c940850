package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/** The ripple behind an animated theme icon. */
public class RippleView extends View {

    public RippleView(Context context) {
        super(context);
    }

    public RippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
