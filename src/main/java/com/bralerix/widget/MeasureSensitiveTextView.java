/*
 * An AppCompatTextView subclass adding no behaviour; it provides the code and XML inflation
 * constructors only.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A suggestion word's text. */
public class MeasureSensitiveTextView extends AppCompatTextView {

    public MeasureSensitiveTextView(Context context) {
        super(context);
    }

    public MeasureSensitiveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
