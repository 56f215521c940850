/*
 * A plain View subclass with the usual constructors for creating it in code and inflating it from
 * XML. It overrides no drawing or measuring, so it shows only what the base View draws.
 */
package com.bralerix.inputmethod.keyboard.ui.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import android.view.View;

/** The page indicator under an image pager. */
public class TipIndicator extends View {

    public TipIndicator(Context context) {
        super(context);
    }

    public TipIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
