package com.bralerix.inputmethod.keyboard.ui.view.fun.content;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

/** One page of a fun-content category: its list, the loading wheel and the error view stub. */
public class FunContentPageView extends FrameLayout {

    public FunContentPageView(Context context) {
        super(context);
    }

    public FunContentPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
