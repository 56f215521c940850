/*
 * Saves and reads the wallpaper's Parallax as one JSON string in private SharedPreferences, so the
 * wallpaper service can rebuild its layers at any time.
 */
package com.kk.parallax.wallpaper

import android.content.Context
import com.google.gson.Gson
import com.kk.parallax3d.model.Parallax

/** The layers of the 3D parallax live wallpaper, as downloaded for the running service. */
object ParallaxWallpaperSettings {
    private const val PREFS = "parallax_wallpaper"
    private const val KEY_PARALLAX = "parallax"
    private val gson = Gson()

    fun setParallaxImage(context: Context, parallax: Parallax) {
        // Replaces any previous wallpaper; apply writes asynchronously.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_PARALLAX, gson.toJson(parallax)).apply()
    }

    /**
     * Null when nothing has been stored yet.
     */
    fun getParallaxImage(context: Context): Parallax? =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_PARALLAX, null)
            ?.let { gson.fromJson(it, Parallax::class.java) }
}
