/*
 * Only passes its two constructors to AppCompatTextView and adds no behaviour; inflating from XML
 * uses the one that takes attributes.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A font's preview text. */
public class RatioTextView extends AppCompatTextView {

    public RatioTextView(Context context) {
        super(context);
    }

    public RatioTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
