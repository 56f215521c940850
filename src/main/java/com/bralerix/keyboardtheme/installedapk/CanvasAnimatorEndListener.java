/*
 * An animator listener bound to one key and one property name; when the animator ends, it has
 * KeyboardConfig.resetCanvasValue restore that property for that key. AnimatorListenerAdapter
 * leaves the other callbacks as no-ops.
 */
package com.bralerix.keyboardtheme.installedapk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bralerix.inputmethod.keyboard.Key;

/** Resets one animated canvas property of a key when its animator ends or is cancelled. */
public class CanvasAnimatorEndListener extends AnimatorListenerAdapter {
    private final KeyboardConfig config;
    private final Key key;
    private final String propertyName;

    public CanvasAnimatorEndListener(KeyboardConfig config, Key key, String propertyName) {
        this.config = config;
        this.key = key;
        this.propertyName = propertyName;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        KeyboardConfig.resetCanvasValue(config, key, propertyName);
    }
}
