/*
 * Plain holder of public fields, written by whatever draws the key preview and read when the
 * more-keys panel is placed; every field starts at zero.
 */
package com.bralerix.inputmethod.keyboard.internal;

/** Where the last key preview was drawn, which the more-keys panel shown after it follows. */
public class KeyPreviewDrawParams {
    /** How far above (negative) or below the key top the panel's bottom goes. */
    public int mPreviewVisibleOffset;
    /** Size of a single more key shown in place of the preview. */
    public int mSingleMoreKeyWithPreviewWidth;
    public int mSingleMoreKeyWithPreviewHeight;
}
