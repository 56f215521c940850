/*
 * Adds no behavior to AppCompatTextView; its two constructors allow creation from code and
 * inflation from XML.
 */
package com.bralerix.plugin.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text button (apply) with the theme's ripple background. */
public class RippleTextView extends AppCompatTextView {

    public RippleTextView(Context context) {
        super(context);
    }

    public RippleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
