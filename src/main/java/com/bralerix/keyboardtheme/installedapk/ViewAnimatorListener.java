/*
 * Android calls onAnimationEnd both after a normal end and after cancel(), so either way the view
 * ends up hidden.
 */
package com.bralerix.keyboardtheme.installedapk;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Hides a popup or click animation view (type 0 APK theme, 1 pack theme) when its animator ends. */
public class ViewAnimatorListener extends AnimatorListenerAdapter {
    private final View view;
    private final int type;

    public ViewAnimatorListener(View view, int type) {
        this.view = view;
        this.type = type;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A null view is skipped. INVISIBLE keeps the view's place in layout, so it can be shown
        // again without a relayout.
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }
}
