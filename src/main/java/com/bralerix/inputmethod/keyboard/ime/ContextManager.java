/*
 * A single process-wide instance, reached through getInstance, holds two values that other
 * keyboard code sets and reads. Both fields are volatile, so a value set on one thread is seen by
 * the next read on any thread, though a read followed by a set is not atomic.
 */
package com.bralerix.inputmethod.keyboard.ime;

import android.content.res.Configuration;

/**
 * The keyboard's view of its surroundings: the display orientation the keyboard was laid out for
 * (ORIENTATION_UNDEFINED forces a new layout) and the locale string of the current subtype.
 */
public final class ContextManager {
    private static final ContextManager INSTANCE = new ContextManager();

    private volatile int mDisplayOrientation = Configuration.ORIENTATION_UNDEFINED;
    private volatile String mSubtypeLocaleStr;

    private ContextManager() {
    }

    public static ContextManager getInstance() {
        return INSTANCE;
    }

    public int getDisplayOrientation() {
        return mDisplayOrientation;
    }

    public void setDisplayOrientation(int orientation) {
        mDisplayOrientation = orientation;
    }

    public String getSubtypeLocaleStr() {
        return mSubtypeLocaleStr;
    }

    public void setSubtypeLocaleStr(String localeStr) {
        mSubtypeLocaleStr = localeStr;
    }
}
