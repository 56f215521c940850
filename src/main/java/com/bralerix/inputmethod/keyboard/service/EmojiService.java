/*
 * Builds the emoji board's category lists by scanning fixed Unicode ranges, keeping only defined
 * code points of type OTHER_SYMBOL, and tells whether a text is one emoji made of several code
 * points. Loading is synchronized: init and getEmojiCategories load only when nothing is loaded
 * yet, and a forced load rebuilds the lists. matchEmojiCombination reads no state and needs no
 * loading.
 */
package com.bralerix.inputmethod.keyboard.service;

/**
 * The keyboard's emoji knowledge: the emoji of the emoji board by category (read from the
 * Unicode emoji blocks: smileys and people, nature and objects, travel, symbols), and whether a
 * piece of text is one emoji as the user sees it (joined sequences, skin tones, flags, keycaps),
 * so that a backspace removes it whole.
 */
public final class EmojiService implements BaseService {
    private static final int ZWJ = 0x200D;
    private static final int VARIATION_SELECTOR = 0xFE0F;
    private static final int KEYCAP = 0x20E3;
    /** The categories' code point ranges, first to last (inclusive), in board order. */
    private static final int[][][] CATEGORY_RANGES = {
            {{0x1F600, 0x1F64F}, {0x1F910, 0x1F92F}},
            {{0x1F300, 0x1F5FF}},
            {{0x1F680, 0x1F6FF}},
            {{0x2600, 0x26FF}, {0x2700, 0x27BF}},
    };
    /**
     * Filled by load in CATEGORY_RANGES order, with one unmodifiable list per category.
     */
    private final java.util.List<java.util.List<String>> mCategories = new java.util.ArrayList<>();
    private boolean mLoaded;

    @Override
    public void init() {
        load(false);
    }

    @Override
    public void lazy() {
    }

    /** Prepares the emoji data for the current emoji style; again when forced (the style changed). */
    public synchronized void load(boolean force) {
        if (mLoaded && !force) {
            return;
        }
        mCategories.clear();
        for (int[][] ranges : CATEGORY_RANGES) {
            java.util.List<String> emoji = new java.util.ArrayList<>();
            for (int[] range : ranges) {
                for (int cp = range[0]; cp <= range[1]; cp++) {
                    // Undefined code points and ones of other types inside a range are skipped, so
                    // a category holds fewer entries than its ranges span.
                    if (Character.isDefined(cp) && Character.getType(cp) == Character.OTHER_SYMBOL) {
                        emoji.add(new String(Character.toChars(cp)));
                    }
                }
            }
            mCategories.add(java.util.Collections.unmodifiableList(emoji));
        }
        mLoaded = true;
    }

    /** The emoji of the board, by category. */
    public synchronized java.util.List<java.util.List<String>> getEmojiCategories() {
        load(false);
        // Returns a copy of the outer list; the inner lists are unmodifiable, so callers cannot
        // change what the board holds.
        return new java.util.ArrayList<>(mCategories);
    }

    private static boolean isEmojiBase(int cp) {
        // A base is any OTHER_SYMBOL code point or a regional indicator; plain digits are not
        // bases, which is why keycaps are checked separately.
        return Character.getType(cp) == Character.OTHER_SYMBOL || (cp >= 0x1F1E6 && cp <= 0x1F1FF);
    }

    private static boolean isModifier(int cp) {
        // Accepted after a base: the variation selector, the enclosing keycap, the five skin tones
        // and the tag range.
        return cp == VARIATION_SELECTOR || cp == KEYCAP || (cp >= 0x1F3FB && cp <= 0x1F3FF)
                || (cp >= 0xE0020 && cp <= 0xE007F);
    }

    /**
     * True when the text is a single emoji made of several code points: emoji joined by zero width
     * joiners, an emoji with skin tone or variation selector, a flag (two regional indicators) or a
     * keycap (digit, selector, enclosing keycap).
     */
    public boolean matchEmojiCombination(CharSequence text) {
        if (text == null || text.length() < 2) {
            return false;
        }
        String s = text.toString();
        int[] cps = s.codePoints().toArray();
        // A text of length 2 may be a single code point stored as a surrogate pair, which is not a
        // combination.
        if (cps.length < 2) {
            return false;
        }
        if (cps[cps.length - 1] == KEYCAP) {
            // Keycaps are checked on their own: at most three code points, starting with a digit,
            // '#' or '*'. So '1' followed by the selector and the keycap matches, and so does '1'
            // with the keycap only. Character.isDigit also accepts digits of other scripts.
            return cps.length <= 3 && (Character.isDigit(cps[0]) || cps[0] == '#' || cps[0] == '*');
        }
        // A small state machine: a base is expected first and after each joiner, modifiers may
        // follow a base, and a first regional indicator requires a second one as the next base.
        boolean expectBase = true;
        int regional = 0;
        for (int cp : cps) {
            if (expectBase) {
                if (!isEmojiBase(cp)) {
                    return false;
                }
                expectBase = false;
                if (cp >= 0x1F1E6 && cp <= 0x1F1FF) {
                    regional++;
                    // For a flag, the first indicator sets regional to 1 and keeps expectBase
                    // true, and the second sets it to 2 and clears it. A third indicator is then
                    // neither a joiner nor a modifier, so the check fails.
                    expectBase = regional == 1;
                }
            } else if (cp == ZWJ) {
                expectBase = true;
            } else if (!isModifier(cp)) {
                return false;
            }
        }
        // A match needs the scan to end after a base (a trailing joiner fails) and either no
        // indicators or exactly one pair. The indicator count runs across joiners, so an indicator
        // joined to a flag fails.
        return !expectBase && (regional == 0 || regional == 2);
    }
}
