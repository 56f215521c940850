/*
 * Exercises BinaryDictionary in four scenarios, each on its own file under the TemporaryFolder
 * root. The scenarios are: writing words and n-grams and then reading them from a second instance,
 * learning from typed words, ranking suggestions for a typed string, and opening a file that does
 * not exist. The writable constructor (path, flag, locale, id, attribute map) builds the
 * dictionary and flush() writes it to the path. The second constructor is given the path, 0 and
 * the file's length, so the reopened instance sees only what flush put on disk.
 */
package com.nordara.inputmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.Collections;
import java.util.Locale;

/** Under Robolectric, so the dictionary library is loaded by the same class loader as in the keyboard's tests. */
@RunWith(RobolectricTestRunner.class)
public class BinaryDictionaryTest {
    /**
     * A fresh folder is made for each test and deleted after it, so dictionary files never carry
     * over from one test to the next.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void wordsAndNgramsSurviveFlushAndReopen() throws Exception {
        File file = new File(tmp.getRoot(), "user.dict");
        BinaryDictionary dict = new BinaryDictionary(file.getPath(), false, Locale.US, 1L,
                Collections.singletonMap("dictionary", "user"));
        assertTrue(dict.addUnigramEntry("hello", null, 200, false, false, false, 10, -1));
        assertTrue(dict.addUnigramEntry("world", null, 120, false, false, false, 10, -1));
        assertTrue(dict.addNgramEntry(new NgramContext("hello"), "world", 90, 10));
        // A previous word that is not in the dictionary gives no n-gram.
        assertFalse(dict.addNgramEntry(new NgramContext("nowhere"), "world", 90, 10));
        // flush must come before the reopen, because the reopen reads file.length() when it is
        // built and only flushed data is in the file.
        dict.flush();

        // This instance is built from the file alone, so the asserts below check what was
        // persisted rather than the first instance's memory.
        BinaryDictionary reopened = new BinaryDictionary(file.getPath(), 0, file.length(), false, Locale.US, true);
        assertTrue(reopened.isAvailable());
        assertEquals(200, reopened.getFrequency("hello"));
        // The upper-case query still finds the 200 stored for the lower-case word, so exact-match
        // lookup ignores case here.
        assertEquals(200, reopened.getMaxFrequencyOfExactMatches("HELLO"));
        assertFalse(reopened.isValidWord("hallo"));
        assertTrue(reopened.isValidNgram(new NgramContext("hello"), "world"));

        // Removing a word removes the n-grams that use it.
        assertTrue(reopened.removeUnigramEntry("world"));
        assertFalse(reopened.isValidNgram(new NgramContext("hello"), "world"));
        // The true result shows that a removal leaves the dictionary asking for garbage
        // collection.
        assertTrue(reopened.needsToRunGC(false));
        reopened.close();
        dict.close();
    }

    @Test
    public void typingAWordRaisesItsProbability() {
        BinaryDictionary dict = new BinaryDictionary(new File(tmp.getRoot(), "h.dict").getPath(), false,
                Locale.US, 2L, Collections.emptyMap());
        // The first learned occurrence gives 100 and the second gives 132. The two calls differ
        // only in their last two arguments, 1 and 5 and then 2 and 6.
        assertTrue(dict.updateEntriesForWordWithNgramContext(NgramContext.BEGINNING_OF_SENTENCE, "yes", true, 1, 5));
        assertEquals(100, dict.getFrequency("yes"));
        assertTrue(dict.updateEntriesForWordWithNgramContext(NgramContext.BEGINNING_OF_SENTENCE, "yes", true, 2, 6));
        assertEquals(132, dict.getFrequency("yes"));
        assertTrue(dict.isValidNgram(NgramContext.BEGINNING_OF_SENTENCE, "yes"));
        dict.close();
    }

    @Test
    public void suggestionsRankByEditDistanceThenProbability() {
        BinaryDictionary dict = new BinaryDictionary(new File(tmp.getRoot(), "s.dict").getPath(), false,
                Locale.US, 3L, Collections.emptyMap());
        // The frequencies are set so that probability alone would put neither and weave first. The
        // expected order therefore shows that edit distance is weighed before probability.
        dict.addUnigramEntry("wethers", null, 5, false, false, false, 0, -1);
        dict.addUnigramEntry("neither", null, 250, false, false, false, 0, -1);
        dict.addUnigramEntry("whether", null, 50, false, false, false, 0, -1);
        dict.addUnigramEntry("weather", null, 150, false, false, false, 0, -1);
        dict.addUnigramEntry("weave", null, 250, false, false, false, 0, -1);
        dict.addUnigramEntry("the", null, 200, false, false, false, 0, -1);
        // A completion, then one edit by probability, then two edits; three edits are too many.
        assertEquals("[wethers, weather, whether, neither]", suggest(dict, "wether"));
        // Two letters swapped are one edit, and three letters allow one.
        assertEquals("[the]", suggest(dict, "teh"));
        dict.close();
    }

    /**
     * Returns the suggestion list's toString, so tests compare against a bracketed,
     * comma-separated string, always with the beginning of a sentence as context.
     */
    private static String suggest(BinaryDictionary dict, String typed) {
        return dict.getSuggestions(new ComposedData(typed, false), NgramContext.BEGINNING_OF_SENTENCE, null, null,
                0, 1f, null).toString();
    }

    @Test
    public void aMissingFileOpensNothing() {
        // The file was never created, so opening it with length 0 gives a dictionary that is not
        // available.
        BinaryDictionary dict = new BinaryDictionary(new File(tmp.getRoot(), "none").getPath(), 0, 0, false,
                Locale.US, false);
        assertFalse(dict.isAvailable());
        // A lookup on a dictionary that did not open returns -1 rather than throwing.
        assertEquals(-1, dict.getFrequency("any"));
    }
}
