/*
 * A Runnable that carries its work as a type code with an untyped owner and argument, which are
 * cast to concrete classes only when it runs.
 */
package com.google.common.util.concurrent;

import com.bralerix.inputmethod.keyboard.Key;
import com.bralerix.keyboardtheme.installedapk.KeyboardConfig;

/**
 * Delayed task of the keyboard: type 6 hides the key animation of the captured key (theme);
 * type 8 shows again the language chooser row hidden for the language just chosen, and clears
 * the choice.
 */
public final class DeferredTask implements Runnable {
    private final Object owner;
    private final Object arg;
    private final boolean flag;
    private final int type;

    public DeferredTask(Object owner, Object arg, boolean flag, int type) {
        this.owner = owner;
        this.arg = arg;
        this.flag = flag;
        this.type = type;
    }

    @Override
    public void run() {
        // Other type codes do nothing; a type code paired with objects of other classes fails with
        // ClassCastException.
        if (type == 6) {
            ((KeyboardConfig) owner).hideKeyAnimation((Key) arg);
        } else if (type == 8) {
            // This branch touches a view, so the task must run on the main thread.
            com.bralerix.ui.LanguageChooserAdapter adapter = (com.bralerix.ui.LanguageChooserAdapter) owner;
            ((com.bralerix.ui.LanguageBaseViewHolder) arg).view.setVisibility(android.view.View.VISIBLE);
            com.bralerix.ui.LanguageChooserActivity.getLanguageSelection(adapter.activity).text = null;
        }
    }
}
