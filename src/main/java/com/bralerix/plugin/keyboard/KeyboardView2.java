/*
 * Adds nothing to the view it extends: both constructors pass straight through, so touches reach
 * the keys, unlike KeyboardView in this package.
 */
package com.bralerix.plugin.keyboard;

import android.content.Context;
import android.util.AttributeSet;

import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;

/**
 * The keyboard of the try-out preview: the keyboard's own view ({@link KeyboardView}), which draws
 * the keys with a theme and turns touches into key input for its action listener.
 */
public class KeyboardView2 extends KeyboardView {

    public KeyboardView2(Context context) {
        super(context);
    }

    public KeyboardView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
