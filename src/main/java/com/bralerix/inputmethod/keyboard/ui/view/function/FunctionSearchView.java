package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The search box row of the function strip, shown in search mode. */
public class FunctionSearchView extends LinearLayout {
    public FunctionSearchView(Context context) {
        super(context);
    }

    public FunctionSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
