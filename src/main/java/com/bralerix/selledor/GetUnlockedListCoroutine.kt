/*
 * Reads the unlocked-content list stored as JSON and returns it, or an empty list when reading or
 * parsing throws.
 */
package com.bralerix.selledor

import com.common.util.createFileIfNecessary
import com.google.gson.reflect.TypeToken
import com.bralerix.selledor.data.SelleDorContent

/**
 * 获取收藏列表
 */
suspend fun getUnlockedList(): List<SelleDorContent> {
    return try {
        val file = AutoWallpaperLocalDataSource.unlockedWallContentsFile
        createFileIfNecessary(file)
        val text = file.readText()
        val type = object : TypeToken<List<SelleDorContent>?>() {}.type
        val unlockWallContent: List<SelleDorContent> =
            AutoWallpaperLocalDataSource.gson.fromJson<List<SelleDorContent>>(text, type) ?: emptyList()
        unlockWallContent
    } catch (e: Exception) {
        emptyList()
    }
}
