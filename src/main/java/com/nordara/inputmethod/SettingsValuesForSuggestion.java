/*
 * Carries, fixed at construction, whether lookups leave out words marked as possibly offensive.
 */
package com.nordara.inputmethod;

/** The settings a dictionary lookup takes into account. */
public class SettingsValuesForSuggestion {
    public final boolean mBlockPotentiallyOffensive;

    public SettingsValuesForSuggestion(boolean blockPotentiallyOffensive) {
        mBlockPotentiallyOffensive = blockPotentiallyOffensive;
    }
}
