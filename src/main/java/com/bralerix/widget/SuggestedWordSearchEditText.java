/*
 * Declares only the code and inflation constructors, so it behaves as a plain AppCompatEditText
 * with appcompat's tinting and text handling.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The search field of the keyboard's search bar. */
public class SuggestedWordSearchEditText extends AppCompatEditText {

    public SuggestedWordSearchEditText(Context context) {
        super(context);
    }

    public SuggestedWordSearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
