/*
 * Converts a string to its Unicode code points, so a surrogate pair of two chars becomes one int.
 */
package com.nordara.inputmethod;

/** Code point helpers for the native dictionary calls. */
public final class CodePointUtil {
    private CodePointUtil() {
    }

    /** The code points of the text, or null for null text. */
    public static int[] toCodePointArray(String text) {
        if (text == null) {
            return null;
        }
        return text.codePoints().toArray();
    }
}
