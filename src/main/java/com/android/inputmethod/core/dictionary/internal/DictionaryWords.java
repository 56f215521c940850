package com.android.inputmethod.core.dictionary.internal;

import com.android.inputmethod.core.engine.suggest.SuggestedWords.SuggestedWordInfo;
import com.nordara.inputmethod.BinaryDictionary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * Lists the words of an open binary dictionary that start with what is typed, most probable first,
 * through the dictionary library's word iteration.
 */
final class DictionaryWords {
    /** Longest word the library stores. */
    private static final int MAX_WORD_LENGTH = 48;

    private DictionaryWords() {
    }

    private static native int getNextWordNative(long dict, int token, int[] outCodePoints,
            boolean[] outIsBeginningOfSentence);

    static ArrayList<SuggestedWordInfo> completions(BinaryDictionary dict, String typed, Locale locale,
            int max, BaseDictionary source) {
        ArrayList<SuggestedWordInfo> out = new ArrayList<>();
        long handle = dict == null ? 0 : dict.getNativeBinaryDictionary();
        if (handle == 0 || typed == null || typed.isEmpty()) {
            return out;
        }
        Locale l = locale != null ? locale : Locale.ROOT;
        String prefix = typed.toLowerCase(l);
        int[] codePoints = new int[MAX_WORD_LENGTH + 1];
        boolean[] bos = new boolean[1];
        int token = 0;
        do {
            java.util.Arrays.fill(codePoints, 0);
            int next = getNextWordNative(handle, token, codePoints, bos);
            int len = 0;
            while (len < MAX_WORD_LENGTH && codePoints[len] != 0) {
                len++;
            }
            String word = new String(codePoints, 0, len);
            if (len > 0 && !bos[0] && word.toLowerCase(l).startsWith(prefix)) {
                int probability = dict.getFrequency(word);
                if (probability >= 0) {
                    out.add(new SuggestedWordInfo(word, "", probability,
                            word.equals(typed) ? SuggestedWordInfo.KIND_TYPED : SuggestedWordInfo.KIND_COMPLETION,
                            source, -1, -1));
                }
            }
            token = next;
        } while (token != 0);
        Collections.sort(out, (a, b) -> b.mScore != a.mScore ? b.mScore - a.mScore : a.mWord.compareTo(b.mWord));
        while (out.size() > max) {
            out.remove(out.size() - 1);
        }
        return out;
    }
}
