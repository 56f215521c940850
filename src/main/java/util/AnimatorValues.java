/*
 * Builds the lookup sets and maps of the converter from strings and from parallel char arrays.
 */
package util;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Character sets and maps of the telex converter. */
public final class AnimatorValues {
    private AnimatorValues() {
    }

    public static Set<Character> toCharSet(String chars) {
        Set<Character> set = new HashSet<>();
        // Repeated characters collapse, so "aab" yields {a, b}.
        for (char c : chars.toCharArray()) {
            set.add(c);
        }
        return set;
    }

    /** Maps each key to the value at the same position. */
    public static Map<Character, Character> toCharMap(char[] keys, char[] values) {
        Map<Character, Character> map = new HashMap<>();
        // Iterates over keys, so values needs at least as many entries; a repeated key keeps its
        // last value, so keys "aa" with values "xy" give a→y.
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }
        return map;
    }

    public static Set<String> toStringSet(String... strings) {
        return new HashSet<>(Arrays.asList(strings));
    }

    public static StringBuilder joinChars(List<Character> chars) {
        StringBuilder sb = new StringBuilder(chars.size());
        // Each Character is unboxed, so a null element throws NullPointerException.
        for (char c : chars) {
            sb.append(c);
        }
        return sb;
    }
}
