/*
 * onTouchEvent returns false without calling super, so this view never consumes a touch. The event
 * passes back up to the parent card, and key presses never start.
 */
package com.bralerix.plugin.keyboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The keyboard of a theme preview card: drawn by the keyboard's own view, but only shown; touches
 * go to the card (which opens or applies the theme), not to the keys.
 */
public class KeyboardView extends com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView {

    public KeyboardView(Context context) {
        super(context);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
