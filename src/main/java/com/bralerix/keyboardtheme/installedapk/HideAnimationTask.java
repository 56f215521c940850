/*
 * A Runnable that, when posted and later run, passes its view to the config's hide method for its
 * type.
 */
package com.bralerix.keyboardtheme.installedapk;

import android.view.View;

/** Delayed hide of the last click (type 0) or popup (type 1) animation view. */
public class HideAnimationTask implements Runnable {
    private final KeyboardConfig config;
    private final View view;
    private final int type;

    public HideAnimationTask(KeyboardConfig config, View view, int type) {
        this.config = config;
        this.view = view;
        this.type = type;
    }

    @Override
    public void run() {
        // Only 1 takes the popup path; 0 and any other value hide the click animation.
        if (type == 1) {
            config.hidePopupAnimation(view);
        } else {
            config.hideClickAnimation(view);
        }
    }
}
