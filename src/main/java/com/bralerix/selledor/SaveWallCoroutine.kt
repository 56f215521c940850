/*
 * Stores a content entry at the front of the JSON-backed unlocked list, replacing any entry with
 * the same key, then posts a change event; failures are swallowed silently.
 */
package com.bralerix.selledor

import com.common.util.createFileIfNecessary
import com.google.gson.reflect.TypeToken
import com.bralerix.selledor.data.SelleDorContent

/**
 * 收藏壁纸
 */
suspend fun saveWall(
    selleDorContent: SelleDorContent,
) {
    try {
        val file = AutoWallpaperLocalDataSource.unlockedWallContentsFile
        createFileIfNecessary(file)
        val text = file.readText()
        val type = object : TypeToken<List<SelleDorContent>?>() {}.type
        val unlockWallContent =
            AutoWallpaperLocalDataSource.gson.fromJson<List<SelleDorContent>>(text, type) ?: emptyList()
        val newContents = unlockWallContent.toMutableList()
        // Removing the old entry first keeps each key once; for example, saving a new B into [A,
        // B, C] gives [B, A, C].
        val find = newContents.indexOfFirst { it.key == selleDorContent.key }
        if (find >= 0) {
            newContents.removeAt(find)
        }
        newContents.add(0, selleDorContent)
        val result = AutoWallpaperLocalDataSource.gson.toJson(newContents)
        file.writeText(result)
        // Posted only after the write has succeeded.
        AutoWallpaperLocalDataSource.savedWallpaperChangedEvent.postValue(true)
    } catch (e: Exception) {
    }
}
