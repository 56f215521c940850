/*
 * Gives the keyboard a writable word store backed by one native dictionary file, built lazily on
 * first use. Every public call is synchronized on the instance and reaches the native dictionary
 * through dictionary(), so callers never see a stale or closed handle. Each write (addWord,
 * addToHistory, removeWord) is flushed to disk only when the native call reports success. After
 * close, the next call of any method opens the file again.
 */
package com.android.inputmethod.core.dictionary.internal;

import android.content.Context;

import com.android.inputmethod.core.engine.suggest.SuggestedWords.SuggestedWordInfo;
import com.nordara.inputmethod.BinaryDictionary;
import com.nordara.inputmethod.ComposedData;
import com.nordara.inputmethod.NgramContext;
import com.nordara.inputmethod.SettingsValuesForSuggestion;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * A dictionary the keyboard writes (user words, typing history…), kept in its own file under
 * files/dicts: opened from the file when there is one, else made empty; reopened after
 * setRequiresReload.
 */
public class ExpandableBinaryDictionary extends BaseDictionary {
    /**
     * Fixed for the object's life: files/dicts/<dictName>.dict, for example
     * files/dicts/history.dict for dictName "history".
     */
    private final File mFile;
    /**
     * Null before the first dictionary() call and after close(); read and replaced only under the
     * instance lock.
     */
    private BinaryDictionary mBinaryDictionary;
    private boolean mRequiresReload;

    public ExpandableBinaryDictionary(Context context, String dictName, Locale locale, String dictType) {
        super(dictType, locale);
        File dir = new File(context.getFilesDir(), "dicts");
        // Made here so that a dictionary created by dictionary() has its folder in place when it
        // is flushed.
        dir.mkdirs();
        mFile = new File(dir, dictName + ".dict");
    }

    /**
     * Returns the open dictionary, replacing it first when none is open yet or when
     * setRequiresReload has set the flag.
     */
    protected synchronized BinaryDictionary dictionary() {
        if (mBinaryDictionary == null || mRequiresReload) {
            if (mBinaryDictionary != null) {
                // The old native dictionary is closed before it is replaced, so at most one handle
                // is open on the file at a time.
                mBinaryDictionary.close();
            }
            // The flag is cleared before the reopen, so a single setRequiresReload causes exactly
            // one reopen.
            mRequiresReload = false;
            // An existing file is read whole, from offset 0 for its current length. A missing file
            // gives a new dictionary whose id is the path's hashCode and whose header maps
            // "dictionary" to the type.
            mBinaryDictionary = mFile.exists()
                    ? new BinaryDictionary(mFile.getPath(), 0, mFile.length(), false, mLocale, true)
                    : new BinaryDictionary(mFile.getPath(), false, mLocale, mFile.getPath().hashCode(),
                            Collections.singletonMap("dictionary", mDictType));
        }
        return mBinaryDictionary;
    }

    public File getFile() {
        return mFile;
    }

    public synchronized void setRequiresReload() {
        mRequiresReload = true;
    }

    public synchronized boolean addWord(String word, int probability) {
        BinaryDictionary dict = dictionary();
        // A rejected word causes no flush, and the method returns false.
        boolean added = dict.addUnigramEntry(word, null, probability, false, false, false, 0, -1);
        if (added) {
            dict.flush();
        }
        return added;
    }

    /** The word was typed after the previous words: its count (and that of the n-gram) goes up. */
    public synchronized boolean addToHistory(NgramContext ngramContext, String word, int timestamp) {
        BinaryDictionary dict = dictionary();
        // Each call raises the word's count by one at the given timestamp; the file is written
        // only when the native call reports a change.
        boolean updated = dict.updateEntriesForWordWithNgramContext(ngramContext, word, true, 1, timestamp);
        if (updated) {
            dict.flush();
        }
        return updated;
    }

    public synchronized boolean removeWord(String word) {
        BinaryDictionary dict = dictionary();
        boolean removed = dict.removeUnigramEntry(word);
        if (removed) {
            dict.flush();
        }
        return removed;
    }

    @Override
    public synchronized ArrayList<SuggestedWordInfo> getSuggestions(ComposedData composedData, NgramContext ngramContext,
            long proximityInfoHandle, SettingsValuesForSuggestion settings, int sessionId, float weight,
            float[] languageWeight) {
        // Capped at the same 18 results as the read-only dictionary, and tagged with this
        // dictionary as their source.
        return DictionaryWords.suggestions(dictionary(), composedData, ngramContext, settings, mLocale,
                ReadOnlyBinaryDictionary.MAX_SUGGESTIONS, this);
    }

    @Override
    public synchronized int getFrequency(String word) {
        // Going through dictionary(), a lookup opens the file too when nothing is open or a reload
        // is pending.
        return dictionary().getFrequency(word);
    }

    @Override
    public synchronized boolean isAvailable() {
        return dictionary().isAvailable();
    }

    @Override
    public synchronized void close() {
        // A second close finds null and does nothing; a later call opens the file again.
        if (mBinaryDictionary != null) {
            mBinaryDictionary.close();
            mBinaryDictionary = null;
        }
    }
}
