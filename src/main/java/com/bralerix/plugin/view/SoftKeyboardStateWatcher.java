package com.bralerix.plugin.view;

import android.view.View;

/** The soft-keyboard watcher of {@link com.bralerix.utils.SoftKeyboardStateWatcher}, under the name the try-out screen uses. */
public class SoftKeyboardStateWatcher extends com.bralerix.utils.SoftKeyboardStateWatcher {

    /** Told when the soft keyboard opens (with its height) and closes. */
    public interface SoftKeyboardStateListener extends com.bralerix.utils.SoftKeyboardStateWatcher.SoftKeyboardStateListener {
    }

    public SoftKeyboardStateWatcher(View rootView, int screenDisplayHeight) {
        super(rootView, screenDisplayHeight);
    }
}
