/*
 * Builds its preference screen once, from a query of the system user-dictionary provider sorted by
 * word. Each row is a plain Preference with no key or click handling. A failed query still leaves
 * an empty screen set.
 */
package com.android.inputmethod.latin.userdictionary;

import android.database.Cursor;
import android.os.Bundle;
import android.provider.UserDictionary;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

/** The personal dictionary: the words in the system's user dictionary, one row each. */
public class UserDictionaryList extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(requireContext());
        // try-with-resources closes the cursor even when an error occurs, and the loop condition
        // allows a null cursor.
        try (Cursor cursor = requireContext().getContentResolver().query(UserDictionary.Words.CONTENT_URI,
                new String[]{UserDictionary.Words.WORD, UserDictionary.Words.LOCALE}, null, null,
                UserDictionary.Words.WORD)) {
            while (cursor != null && cursor.moveToNext()) {
                Preference row = new Preference(requireContext());
                row.setTitle(cursor.getString(0));
                // Column indexes follow the projection: 0 is the word and 1 is the locale, which
                // can be null.
                row.setSummary(cursor.getString(1));
                screen.addPreference(row);
            }
        } catch (RuntimeException e) {
            // no user dictionary provider on this device: the list stays empty
        }
        setPreferenceScreen(screen);
    }
}
