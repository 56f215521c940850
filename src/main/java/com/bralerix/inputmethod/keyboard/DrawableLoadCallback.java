/*
 * A single-method callback that is handed the loaded drawable.
 */
package com.bralerix.inputmethod.keyboard;

import android.graphics.drawable.Drawable;

/** Receives a sticker drawable read from its pack's app. */
public interface DrawableLoadCallback {
    void onLoaded(Drawable drawable);
}
