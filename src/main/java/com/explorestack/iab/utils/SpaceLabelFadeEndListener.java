/*
 * Listens for the end of an animator and then asks the keyboard view to redraw one key, the one
 * that KeyboardDrawHelper.spaceKeyOf picks from the helper.
 */
package com.explorestack.iab.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.bralerix.inputmethod.keyboard.ui.helper.KeyboardDrawHelper;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;

/** End of the space bar's language label fade (type 3): the space key is redrawn with its final alpha. */
public final class SpaceLabelFadeEndListener extends AnimatorListenerAdapter {
    private final KeyboardDrawHelper helper;
    private final KeyboardView keyboardView;
    private final int type;

    public SpaceLabelFadeEndListener(KeyboardDrawHelper helper, KeyboardView keyboardView, int type) {
        this.helper = helper;
        this.keyboardView = keyboardView;
        this.type = type;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With no view, the end of the animation does nothing; the helper is looked up only when
        // there is a view.
        if (keyboardView != null) {
            keyboardView.invalidateKey(KeyboardDrawHelper.spaceKeyOf(helper));
        }
    }
}
