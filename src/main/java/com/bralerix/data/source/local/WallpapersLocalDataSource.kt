/*
 * Stores the user's saved wallpapers as one JSON list in filesDir/wallpaper/saved_wallpapers.json
 * and gives the path of the history file beside it. Reads and writes run on the calling thread
 * under one monitor lock. saveWallpaper and deleteWallpaper call getWallpapers while already
 * holding that lock, which works because synchronized is reentrant. Each write posts true to
 * savedWallpaperChangedEvent, which ThemePackWallpaperLocalDataSource posts to as well.
 */
package com.bralerix.data.source.local

import androidx.lifecycle.MutableLiveData
import com.bralerix.application.ApplicationHelper
import com.bralerix.data.model.wallpaper.State
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.source.WallpapersDataSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File

/**
 * Wallpapers the user has set or unlocked, kept as JSON in the app's files, newest first, and the
 * file of the set-wallpaper history.
 */
object WallpapersLocalDataSource {

    val gson = Gson()

    /** Posted with true whenever the stored wallpapers change. */
    val savedWallpaperChangedEvent = MutableLiveData<Boolean>()

    /**
     * Guards every read and write of the saved file here. ThemePackWallpaperLocalDataSource uses
     * its own mutex, not this lock.
     */
    private val lock = Any()

    private fun dir(): File = File(ApplicationHelper.getInstance().context.filesDir, "wallpaper")

    private fun savedFile(): File = File(dir(), "saved_wallpapers.json")

    fun historyFile(): File = File(dir(), "history.json")

    fun getWallpapers(): List<Wallpaper> = synchronized(lock) {
        try {
            val file = savedFile()
            // Because synchronized takes an inline lambda, this return leaves getWallpapers
            // itself.
            if (!file.exists()) return emptyList()
            val type = object : TypeToken<List<Wallpaper>?>() {}.type
            // A literal JSON null parses to null and is replaced by an empty list; read or parse
            // failures also give an empty list.
            gson.fromJson<List<Wallpaper>>(file.readText(), type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    private fun write(list: List<Wallpaper>) {
        val file = savedFile()
        file.parentFile?.mkdirs()
        file.writeText(gson.toJson(list))
        savedWallpaperChangedEvent.postValue(true)
    }

    /** Stores [wallpaper] at the head of the list, replacing an earlier entry with the same key. */
    fun saveWallpaper(wallpaper: Wallpaper) = synchronized(lock) {
        // Keys stay unique in the stored list: any entry with the same key is removed before the
        // new one goes to the front.
        val list = getWallpapers().filterNot { it.key == wallpaper.key }.toMutableList()
        list.add(0, wallpaper)
        write(list)
    }

    fun deleteWallpaper(wallpaper: Wallpaper) = synchronized(lock) {
        val list = getWallpapers()
        val left = list.filterNot { it.key == wallpaper.key }
        // Writes only when an entry was actually removed, so deleting an unknown key posts no
        // event.
        if (left.size != list.size) write(left)
    }

    /** Marks [wallpaper] as unlocked by a rewarded ad (unless it already is) and stores it. */
    fun unlock(wallpaper: Wallpaper?) {
        wallpaper ?: return
        // Type 0 becomes 1 and any other unlock type is left as it is. This changes the caller's
        // object before the copy is saved.
        if (wallpaper.state.unlockedType == 0) {
            wallpaper.state.unlockedType = 1
        }
        // The saved copy gets a new State built from the unlock type alone; its other fields take
        // State's defaults.
        saveWallpaper(wallpaper.copy(state = State(wallpaper.state.unlockedType)))
    }

    /**
     * The stored wallpapers that change automatically (type 7 or with an image list). [area] is
     * the user's region; stored wallpapers were already picked for it, so it does not filter.
     */
    fun getAutoWallpapers(callback: WallpapersDataSource.LoadWallpapersCallback, area: String?) {
        // Reads the file on the caller's thread and calls back before returning.
        val list = getWallpapers().filter { it.type == 7 || it.isAuto() }
        if (list.isEmpty()) callback.onDataNotAvailable() else callback.onWallpapersLoaded(list.toMutableList())
    }
}
