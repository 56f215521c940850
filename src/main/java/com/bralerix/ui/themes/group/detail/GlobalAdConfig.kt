/*
 * Writes the topics-ad switch to private shared preferences named "global_ad_config"; nothing here
 * reads it back.
 */
package com.bralerix.ui.themes.group.detail

import android.content.Context
import com.bralerix.application.ApplicationHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Ad settings kept across the app: whether topic-based ads may be shown. */
object GlobalAdConfig {
    private const val PREFS = "global_ad_config"
    private const val KEY_TOPICS_AD_OPEN = "topics_ad_open"

    /**
     * Moves to the IO dispatcher because getSharedPreferences may read the file from disk; apply()
     * then writes in the background.
     */
    suspend fun setTopicsAdOpen(open: Boolean) = withContext(Dispatchers.IO) {
        ApplicationHelper.getInstance().context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .edit().putBoolean(KEY_TOPICS_AD_OPEN, open).apply()
    }
}
