/*
 * Keeps the config, key and optional keyboard listener it was built with. When the animator ends,
 * it first has KeyboardConfig remove the key's canvas animator, then calls the listener with the
 * key.
 */
package com.bralerix.keyboardtheme.installedapk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.keyboardtheme.KeyboardTheme;

/** When a key's canvas animation ends, drops its animator and values and tells the keyboard to redraw the key. */
public class CanvasApkAnimationListener extends AnimatorListenerAdapter {
    private final KeyboardConfig config;
    private final Key key;
    private final KeyboardTheme.AnimatorListener listener;

    public CanvasApkAnimationListener(KeyboardConfig config, Key key, KeyboardTheme.AnimatorListener listener) {
        this.config = config;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls onAnimationEnd after cancel(), so a cancelled animation is cleaned up
        // the same way. Cleanup runs before the callback, so the listener sees the key with its
        // animator already gone.
        KeyboardConfig.removeCanvasAnimator(config, key);
        if (listener != null) {
            listener.onAnimationEnd(key);
        }
    }
}
