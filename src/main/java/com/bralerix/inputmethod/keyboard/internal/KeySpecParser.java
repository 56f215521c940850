/*
 * Splits a key spec list into single specs and reads a spec's label. Both scan character by
 * character, so a backslash protects the next comma or bar. splitKeySpecs leaves the backslashes
 * in place, so each spec can still be parsed later; getLabel removes them.
 */
package com.bralerix.inputmethod.keyboard.internal;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Key specs of the layouts: "label", "label|output" or "label|!code/name". Specs in a list are
 * separated by commas; a backslash escapes the next character.
 */
public final class KeySpecParser {
    private static final char COMMA = ',';
    private static final char BACKSLASH = '\\';
    private static final char VERTICAL_BAR = '|';

    private KeySpecParser() {
    }

    /** The specs of a comma separated list, escapes kept; null for an empty text. */
    public static String[] splitKeySpecs(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // The escaped character is copied together with its backslash, e.g. "a\,b,c" gives
            // ["a\,b", "c"]. A backslash as the last character goes to the else branch and is kept
            // as is.
            if (c == BACKSLASH && i + 1 < text.length()) {
                sb.append(c).append(text.charAt(++i));
            } else if (c == COMMA) {
                // Empty specs are skipped, so "a,,b" gives ["a", "b"] and ",," gives null.
                if (sb.length() > 0) {
                    list.add(sb.toString());
                }
                sb.setLength(0);
            } else {
                sb.append(c);
            }
        }
        if (sb.length() > 0) {
            list.add(sb.toString());
        }
        return list.isEmpty() ? null : list.toArray(new String[0]);
    }

    /** The label of a spec: the part before an unescaped '|', unescaped. */
    public static String getLabel(String keySpec) {
        if (keySpec == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < keySpec.length(); i++) {
            char c = keySpec.charAt(i);
            if (c == BACKSLASH && i + 1 < keySpec.length()) {
                // Only the escaped character is kept, so "\|a|b" gives "|a".
                sb.append(keySpec.charAt(++i));
            } else if (c == VERTICAL_BAR && sb.length() > 0) {
                break;
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
