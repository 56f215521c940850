/*
 * Measures text for key and label layout with a Paint. The char and string methods use the tight
 * pixel bounds of the drawn glyphs. getLabelWidth uses the advance width from measureText, which
 * includes side bearings. Null or empty strings measure zero.
 */
package com.android.inputmethod.latin.app.utils;

import android.graphics.Paint;
import android.graphics.Rect;

/** Width and height of text drawn with a paint. */
public final class TypefaceUtils {
    private TypefaceUtils() {
    }

    public static float getCharWidth(char[] character, Paint paint) {
        Rect bounds = new Rect();
        // Only the first element of the array is measured, so the array must hold at least one
        // char.
        paint.getTextBounds(character, 0, 1, bounds);
        return bounds.width();
    }

    public static float getCharHeight(char[] character, Paint paint) {
        Rect bounds = new Rect();
        paint.getTextBounds(character, 0, 1, bounds);
        return bounds.height();
    }

    public static float getStringWidth(String string, Paint paint) {
        if (string == null || string.isEmpty()) {
            return 0f;
        }
        Rect bounds = new Rect();
        paint.getTextBounds(string, 0, string.length(), bounds);
        return bounds.width();
    }

    public static float getLabelWidth(String label, Paint paint) {
        return label == null ? 0f : paint.measureText(label);
    }
}
