/*
 * Gives AppCompatImageView a type of its own for layouts. Both constructors pass straight to the
 * parent.
 */
package com.bralerix.ui.adapter.holder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image with rounded corners (the theme cell's mask). */
public class RoundAngleImageView extends AppCompatImageView {

    public RoundAngleImageView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this form and passes the XML attributes.
     */
    public RoundAngleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
