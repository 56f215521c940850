/*
 * Caches the wallpaper category list as JSON in private SharedPreferences under a single key; each
 * save replaces the previous list.
 */
package com.bralerix.data.source.remote

import android.content.Context
import com.bralerix.application.ApplicationHelper
import com.bralerix.data.model.wallpaper.WallpaperCategory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** Keeps the last wallpaper categories fetched from the server, for use when a fetch fails. */
object WallpaperRemoteKvCache {
    private const val PREFS = "wallpaper_remote_cache"
    private const val KEY_CATEGORIES = "wallpaper_categories"
    private val gson = Gson()

    private fun prefs() = ApplicationHelper.getInstance().context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun saveWallpaperCategories(categories: List<WallpaperCategory>) {
        // apply writes to disk in the background. A read right after still returns the new value,
        // which is already in memory.
        prefs().edit().putString(KEY_CATEGORIES, gson.toJson(categories)).apply()
    }

    fun getWallpaperCategories(): List<WallpaperCategory>? {
        // Returns null both when nothing has been saved and when the JSON cannot be read, so
        // callers cannot tell the two apart.
        val json = prefs().getString(KEY_CATEGORIES, null) ?: return null
        return try {
            gson.fromJson<List<WallpaperCategory>>(json, object : TypeToken<List<WallpaperCategory>>() {}.type)
        } catch (e: Exception) {
            null
        }
    }
}
