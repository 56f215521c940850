/*
 * Offers the package-level functions as members: saveWall and unlockWall run in the background,
 * and deletions are signalled through savedWallpaperChangedEvent.
 */
package com.bralerix.selledor

import androidx.lifecycle.MutableLiveData
import com.bralerix.application.ApplicationHelper
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.selledor.data.SelleDorChildItem
import com.bralerix.selledor.data.SelleDorContent
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.io.File

/**
 * The auto-change wallpapers the user unlocked or kept, as JSON in the app's files; the reads and
 * writes are the package's top-level functions (getUnlockedList, saveWall, unlockWall, ...).
 */
object AutoWallpaperLocalDataSource {

    val gson = Gson()

    val savedWallpaperChangedEvent = MutableLiveData<Boolean>()

    /**
     * SupervisorJob keeps one failed write from cancelling the others; each launch returns before
     * the file changes.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    val unlockedWallContentsFile: File
        get() = File(ApplicationHelper.getInstance().context.filesDir, "wallpaper/auto_wall_contents.json")

    /**
     * Qualified with the package because this member has the same name, and an unqualified call
     * would call itself.
     */
    suspend fun getUnlockedList(): List<SelleDorContent> = com.bralerix.selledor.getUnlockedList()

    fun saveWall(content: SelleDorContent) {
        scope.launch { saveWallDispatch(content) }
    }

    fun unlockWall(wallpaper: Wallpaper, item: SelleDorChildItem) {
        scope.launch { com.bralerix.selledor.unlockWall(wallpaper, item) }
    }

    suspend fun deleteWallContent(wallpaper: Wallpaper) {
        removeUnlockedWall(wallpaper)
        // postValue works from any thread and delivers on the main thread; several posts before
        // delivery arrive as one.
        savedWallpaperChangedEvent.postValue(true)
    }
}
