/*
 * Stores unlocked theme-pack wallpapers as one JSON list in
 * filesDir/wallpaper/pack_wall_contents.json. Every public method reads the whole file, edits the
 * list in memory and rewrites it, all under one coroutine Mutex on Dispatchers.IO. Because of
 * that, no read made through this object sees a change half done. Each write posts to
 * WallpapersLocalDataSource.savedWallpaperChangedEvent, the same signal used for plain saved
 * wallpapers, so observers refresh when either store changes.
 */
package com.bralerix.data.source.local

import com.bralerix.application.ApplicationHelper
import com.bralerix.data.model.pack.WallPackContent
import com.bralerix.data.model.wallpaper.Wallpaper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.File

/**
 * The wallpapers of the theme packs the user unlocked, kept as JSON in the app's files, newest
 * first; the wallpaper manager lists them (lock half then home half of each pack) and deletes
 * them one half at a time.
 */
object ThemePackWallpaperLocalDataSource {

    private val gson = Gson()
    /**
     * A Mutex is used rather than synchronized because the lock is held inside suspend code. It is
     * not reentrant, so nothing run under it may call the public methods again.
     */
    private val mutex = Mutex()

    private fun file(): File =
        File(ApplicationHelper.getInstance().context.filesDir, "wallpaper/pack_wall_contents.json")

    /**
     * A missing file, a literal JSON null, or any read or parse failure all give an empty list;
     * the next write then replaces the file with the list built from it.
     */
    private fun read(): List<WallPackContent> = try {
        val file = file()
        if (!file.exists()) emptyList()
        else gson.fromJson<List<WallPackContent>>(
            file.readText(), object : TypeToken<List<WallPackContent>?>() {}.type
        ) ?: emptyList()
    } catch (e: Exception) {
        emptyList()
    }

    private fun write(list: List<WallPackContent>) {
        val file = file()
        file.parentFile?.mkdirs()
        // The whole list is rewritten. If writing throws, the exception reaches the caller and the
        // change event is not posted.
        file.writeText(gson.toJson(list))
        WallpapersLocalDataSource.savedWallpaperChangedEvent.postValue(true)
    }

    suspend fun getUnlockedWallContents(): List<WallPackContent> =
        withContext(Dispatchers.IO) { mutex.withLock { read() } }

    /** Stores the pack's wallpapers at the head of the list, replacing an earlier entry of the pack. */
    suspend fun unlockWallPackContent(content: WallPackContent) {
        // Invalid content is dropped before any disk work.
        if (!content.isValid()) return
        withContext(Dispatchers.IO) {
            mutex.withLock {
                // Filtering by key first keeps at most one entry per pack. Example: with the list
                // [B, A], a new A gives [A, B].
                val list = read().filterNot { it.key == content.key }.toMutableList()
                // A copy is stored, so the list does not hold the caller's own instance.
                list.add(0, content.copy())
                write(list)
            }
        }
    }

    /** Removes the lock or home half of a pack [wallpaper] stands for; a pack left empty goes. */
    suspend fun deleteWallContent(wallpaper: Wallpaper) {
        val info = wallpaper.packInfo ?: return
        withContext(Dispatchers.IO) {
            mutex.withLock {
                val list = read()
                val left = list.mapNotNull { pack ->
                    if (pack.key != info.key) return@mapNotNull pack
                    // Example: for a pack with both halves and info.isLock true, only wallContent
                    // is kept. Deleting the home half later leaves both null, and takeIf drops the
                    // pack.
                    val rest = if (info.isLock) pack.copy(lockContent = null) else pack.copy(wallContent = null)
                    rest.takeIf { it.wallContent != null || it.lockContent != null }
                }
                // The two lists are compared by equality. When nothing changed, no write happens
                // and no change event is posted.
                if (left != list) write(left)
            }
        }
    }
}
