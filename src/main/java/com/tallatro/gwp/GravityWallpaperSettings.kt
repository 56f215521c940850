/*
 * Keeps the preview elements in memory and the applied ones as Gson JSON in private
 * SharedPreferences. GravityWallpaperService reads them through getBoxElements and reloads when
 * the broadcast arrives.
 */
package com.tallatro.gwp

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.tallatro.jbox2d.BoxElements

/**
 * The elements of the gravity live wallpaper. The detail screens put the downloaded elements in
 * the preview; once the user applies them they are flushed to storage and the running service is
 * told to reload.
 */
object GravityWallpaperSettings {
    const val ACTION_BOX_ELEMENTS_CHANGED = "com.tallatro.gwp.action.BOX_ELEMENTS_CHANGED"
    private const val PREFS = "gravity_wallpaper"
    private const val KEY_ELEMENTS = "box_elements"
    private val gson = Gson()

    /**
     * Volatile, so a value set on one thread is seen by the wallpaper engine on another.
     */
    @Volatile
    var previewBoxElements: BoxElements? = null
        private set

    fun setPreviewBoxElements(boxElements: BoxElements?) {
        previewBoxElements = boxElements
    }

    /** The applied elements, or the preview when nothing was applied yet. */
    fun getBoxElements(context: Context): BoxElements? {
        val json = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ELEMENTS, null)
        // Stored JSON always wins; the preview is only a fallback until the first apply.
        return json?.let { gson.fromJson(it, BoxElements::class.java) } ?: previewBoxElements
    }

    fun flushAndNotifyBoxElementsChange(context: Context) {
        // Does nothing without a preview. apply() updates the in-memory preferences at once, so
        // the receiver's getBoxElements already reads the new elements while the disk write is
        // still pending.
        val elements = previewBoxElements ?: return
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
            .putString(KEY_ELEMENTS, gson.toJson(elements)).apply()
        // setPackage keeps the broadcast inside this app.
        context.sendBroadcast(Intent(ACTION_BOX_ELEMENTS_CHANGED).setPackage(context.packageName))
    }
}
