// freeze() is internal to the datastore library
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/**
 * Wraps a transform and freezes whatever it returns, so the block must return a
 * MutablePreferences; any other Preferences type makes the cast throw ClassCastException.
 */
class ApplyAndFreezePreferences(
    private val block: suspend (Preferences) -> Preferences
) {
    suspend operator fun invoke(preferences: Preferences): Preferences {
        val updated = block(preferences)
        (updated as MutablePreferences).freeze()
        // The same instance the block produced is returned, after freeze() has run on it.
        return updated
    }
}
