/*
 * Parses the puzzle template list with Gson off the calling thread and keeps only templates that
 * have both a key and an image url.
 */
package com.bralerix.ui.puzzle

import com.bralerix.ui.maker.data.InsStoryTemplate
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The puzzle wallpaper templates, read from the remote-config JSON (a list of templates). */
object PuzzleWallpaperRepository {
    private val gson = Gson()

    /** Null for an empty or unreadable config; templates without a key or image are left out. */
    suspend fun getPuzzleWallpaperList(config: String?): List<InsStoryTemplate>? {
        if (config.isNullOrBlank()) return null
        return withContext(Dispatchers.Default) {
            // Malformed JSON makes Gson throw, and this becomes null rather than an empty list, so
            // callers can tell a bad config from one with no usable templates.
            try {
                gson.fromJson<List<InsStoryTemplate>>(config, object : TypeToken<List<InsStoryTemplate>>() {}.type)
                    ?.filter { !it.key.isNullOrEmpty() && !it.imgUrl.isNullOrEmpty() }
            } catch (e: Exception) {
                null
            }
        }
    }
}
