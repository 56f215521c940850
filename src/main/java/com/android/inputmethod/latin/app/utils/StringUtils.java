/*
 * Converts between text, code points, lowercase hex and JSON arrays. The methods are stateless and
 * return empty results for null input rather than throwing. The exception is
 * newSingleCodePointString, which throws through Character.toChars for an invalid code point.
 */
package com.android.inputmethod.latin.app.utils;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/** Code point, hex and JSON list helpers. */
public final class StringUtils {
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private StringUtils() {
    }

    public static int[] toCodePointArray(String text) {
        // A supplementary character counts once, so "a" plus an emoji gives two ints rather than
        // three chars.
        return text == null ? new int[0] : text.codePoints().toArray();
    }

    public static String newSingleCodePointString(int codePoint) {
        return new String(Character.toChars(codePoint));
    }

    public static String byteArrayToHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The high nibble comes first. Masking with 0xF undoes sign extension, so byte -1
            // becomes "ff".
            out[2 * i] = HEX[(bytes[i] >> 4) & 0xF];
            out[2 * i + 1] = HEX[bytes[i] & 0xF];
        }
        return new String(out);
    }

    /** The items of a JSON array (numbers as Integer, texts as String); empty for bad input. */
    public static List<Object> jsonStrToList(String json) {
        List<Object> list = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return list;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                Object item = array.get(i);
                // intValue truncates doubles, so 2.7 becomes 2. A JSON null becomes the text
                // "null", and nested arrays or objects become their JSON text.
                list.add(item instanceof Number ? ((Number) item).intValue() : item.toString());
            }
        } catch (JSONException e) {
            // Parsing fails as a whole, so the result is either every item or none.
            list.clear();
        }
        return list;
    }

    public static String listToJsonStr(List<Object> list) {
        JSONArray array = new JSONArray();
        if (list != null) {
            for (Object item : list) {
                // Items go in as given, so a list read by jsonStrToList gives back an equivalent
                // array of ints and strings.
                array.put(item);
            }
        }
        return array.toString();
    }
}
