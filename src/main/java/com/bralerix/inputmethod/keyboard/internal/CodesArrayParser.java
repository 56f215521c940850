/*
 * Turns a comma separated list of hexadecimal code points into a string, or returns a fallback
 * when any part cannot be read.
 */
package com.bralerix.inputmethod.keyboard.internal;

/** Reads a codes spec such as "1f60a" or "1f1fa,1f1f8" (hexadecimal code points) into its text. */
public final class CodesArrayParser {

    private CodesArrayParser() {
    }

    /** The text of the spec's code points; with a malformed spec, the fallback code point (none if negative). */
    public static String parseLabel(String codesArraySpec, int fallbackCode) {
        StringBuilder label = new StringBuilder();
        try {
            for (String code : codesArraySpec.split(",")) {
                // Each part is trimmed, so "1f1fa, 1f1f8" also works. A part above 0x10FFFF makes
                // appendCodePoint throw, and an empty part (an empty spec or ",,") makes parseInt
                // throw; both reach the fallback, and nothing partly built is returned.
                label.appendCodePoint(Integer.parseInt(code.trim(), 16));
            }
            return label.toString();
        } catch (RuntimeException e) {
            return fallbackCode < 0 ? null : new String(Character.toChars(fallbackCode));
        }
    }
}
