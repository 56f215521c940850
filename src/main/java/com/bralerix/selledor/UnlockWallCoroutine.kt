/*
 * Records an unlocked image inside a wallpaper's entry in the JSON-backed list. It creates the
 * entry when absent, moves it to the front and posts a change event, and exceptions are swallowed.
 */
package com.bralerix.selledor

import com.common.util.createFileIfNecessary
import com.google.gson.reflect.TypeToken
import com.bralerix.selledor.data.SelleDorChildItem
import com.bralerix.selledor.data.SelleDorContent
import com.bralerix.data.model.wallpaper.Wallpaper

/**
 * 处理收藏列表对应的变化
 * Wallpaper内容和对应解锁的接口中的item
 */
suspend fun unlockWall(
    wallpaper: Wallpaper,
    selleDorChildItem: SelleDorChildItem,
) {
    try {
        val file = AutoWallpaperLocalDataSource.unlockedWallContentsFile
        createFileIfNecessary(file)
        val text = file.readText()
        val type = object : TypeToken<List<SelleDorContent>?>() {}.type
        val unlockWallContent: List<SelleDorContent> =
            AutoWallpaperLocalDataSource.gson.fromJson<List<SelleDorContent>>(text, type) ?: emptyList()
        val newContents = unlockWallContent.toMutableList()
        val find = newContents.indexOfFirst { it.key == wallpaper.key }
        val list = mutableListOf<SelleDorChildItem>()
        val contentList = wallpaper.content.imageList ?: emptyList()
        // An existing entry is reused, so its title and thumbnail are not refreshed from the
        // wallpaper.
        val content = if (find >= 0) {
            val itemAt = newContents[find]
            newContents.removeAt(find)
            itemAt
        } else SelleDorContent(wallpaper.key, wallpaper.title, wallpaper.thumbUrl, list)
        // The child list is rebuilt in imageList order, dropping stored children whose URLs are
        // gone; for example, images [a, b, c] with b stored and c passed give [new a with
        // wallpaper.lock, stored b, passed c].
        for (url: String in contentList) {
            if (url == selleDorChildItem.url) {
                list.add(selleDorChildItem)
            } else {
                val existWallContent = content.list.find { it.url == url }
                if (existWallContent != null) {
                    list.add(existWallContent)
                } else {
                    list.add(SelleDorChildItem(url, wallpaper.lock))
                }
            }
        }
        // This is needed for reused entries, since a new entry already holds this list.
        content.list = list
        newContents.add(0, content)
        val result = AutoWallpaperLocalDataSource.gson.toJson(newContents)
        file.writeText(result)
        AutoWallpaperLocalDataSource.savedWallpaperChangedEvent.postValue(true)
    } catch (e: Exception) {
    }
}
