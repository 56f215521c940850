/*
 * Deletes the entry whose key matches the given wallpaper from the JSON-stored unlocked list. The
 * file is rewritten only when something was removed, and any exception is swallowed.
 */
package com.bralerix.selledor

import com.common.util.createFileIfNecessary
import com.google.gson.reflect.TypeToken
import com.bralerix.selledor.data.SelleDorContent
import com.bralerix.data.model.wallpaper.Wallpaper

/**
 * 删除解锁的收藏壁纸
 */
suspend fun removeUnlockedWall(
    currentWallpaper: Wallpaper,
) {
    try {
        val file = AutoWallpaperLocalDataSource.unlockedWallContentsFile
        createFileIfNecessary(file)
        val text = file.readText()
        val type = object : TypeToken<List<SelleDorContent>?>() {}.type
        val unlockWallContent =
            AutoWallpaperLocalDataSource.gson.fromJson<List<SelleDorContent>>(text, type) ?: emptyList()
        val newContents = unlockWallContent.toMutableList()
        // Only the first entry with that key is removed; when no key matches, the file is not
        // rewritten.
        val find = newContents.indexOfFirst { it.key == currentWallpaper.key }
        if (find >= 0) {
            newContents.removeAt(find)
            // The whole remaining list overwrites the file.
            val result = AutoWallpaperLocalDataSource.gson.toJson(newContents)
            file.writeText(result)
        }
    } catch (e: Exception) {
    }
}
