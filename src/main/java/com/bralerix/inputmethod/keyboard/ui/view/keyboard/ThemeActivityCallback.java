/*
 * Ties a view's visibility to a view animation: the view is shown as the animation starts and
 * hidden when it ends, while repeats change nothing. Hiding uses INVISIBLE rather than GONE, so
 * the view keeps its layout space between runs.
 */
package com.bralerix.inputmethod.keyboard.ui.view.keyboard;

import android.view.View;
import android.view.animation.Animation;

/** Hides a theme's popup or click animation view (type 1 APK theme, 2 pack theme) when its view animation ends. */
public class ThemeActivityCallback implements Animation.AnimationListener {
    private final View view;
    private final int type;

    public ThemeActivityCallback(View view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        view.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
