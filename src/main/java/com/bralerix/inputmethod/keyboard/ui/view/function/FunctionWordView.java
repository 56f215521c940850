package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The suggested words row of the function strip. */
public class FunctionWordView extends LinearLayout {
    public FunctionWordView(Context context) {
        super(context);
    }

    public FunctionWordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
