/*
 * Copies the given preferences with toMutablePreferences, lets the block edit that copy in place,
 * and returns the copy, leaving the input preferences unchanged.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class ApplyPreferencesEdit(
    private val block: suspend (MutablePreferences) -> Unit
) {
    suspend operator fun invoke(preferences: Preferences): Preferences {
        val mutablePreferences = preferences.toMutablePreferences()
        block(mutablePreferences)
        return mutablePreferences
    }
}
