/*
 * Holds one process-wide instance, created eagerly, that other keyboard code reads and writes
 * through getInstance. It keeps two switches for search mode and the space bar's voice entry, two
 * counters that the shown code only increases, and the default words the strip shows in search
 * mode. The fun-entry placement is not stored here: it is read afresh from the feature config on
 * every call.
 */
package com.bralerix.inputmethod.keyboard.ue;

/**
 * Keyboard feature switches of the current input session (search mode, the voice entry on the
 * space bar) and its typing counts (words picked, deletes).
 */
public final class UEFeatureManager {
    private int mTypedCount;
    private int mTypedDeleteCount;
    private static final UEFeatureManager INSTANCE = new UEFeatureManager();
    /**
     * Volatile, so a change made on one thread is seen by the next read on any other thread.
     */
    private volatile boolean mSearchMode;
    private volatile boolean mVoiceEntrySpace;

    private UEFeatureManager() {
    }

    public static UEFeatureManager getInstance() {
        return INSTANCE;
    }

    /** True while the keyboard types into its own search box instead of the editor. */
    public boolean isSearchMode() {
        return mSearchMode;
    }

    public void setSearchMode(boolean searchMode) {
        mSearchMode = searchMode;
    }

    public boolean isVoiceEntrySpace() {
        return mVoiceEntrySpace;
    }

    public void setVoiceEntrySpace(boolean voiceEntrySpace) {
        mVoiceEntrySpace = voiceEntrySpace;
    }

    public void typedCountIncrease() {
        mTypedCount++;
    }

    public void typedDeleteCountIncrease() {
        mTypedDeleteCount++;
    }

    /**
     * Where the fun (emoji/sticker) entry sits, from the remote config: 0 in the entry strip as
     * usual; 1, 2 and 3 the layouts with the entry on top of the strip.
     */
    public int getFunEntryMode() {
        // Looked up on each call, so a config update counts on the next call; 0 is returned when
        // the key is absent.
        return com.nordara.featureconfig.FeatureConfig.getInstance().getInt("keyboard_fun_entry_mode", 0);
    }

    public boolean isFunEntryOnTop() {
        // Any non-zero value counts as on top, including values outside 1 to 3.
        return getFunEntryMode() != 0;
    }

    /**
     * Starts as the EMPTY set, so callers get a value before any setter runs; only setting null
     * would hand back null.
     */
    private com.android.inputmethod.core.engine.suggest.SuggestedWords mDefaultSuggestedWords =
            com.android.inputmethod.core.engine.suggest.SuggestedWords.EMPTY;

    /** The words the strip shows in search mode before anything is typed (none until set). */
    public com.android.inputmethod.core.engine.suggest.SuggestedWords getDefaultSuggestedWords() {
        return mDefaultSuggestedWords;
    }

    public void setDefaultSuggestedWords(com.android.inputmethod.core.engine.suggest.SuggestedWords words) {
        mDefaultSuggestedWords = words;
    }
}
