/*
 * Gives AppCompatImageView a type of its own. Each constructor passes straight to the parent.
 */
package com.bralerix.ui.adapter.holder;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** A round image (colour swatch, theme logo). */
public class RoundImageView extends AppCompatImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    /**
     * This is the form layout inflation calls, with the XML attributes.
     */
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
