/*
 * Turns plain wallpapers, pack contents and SelleDor contents into manager rows whose deletion
 * flag starts false. A null or empty input list gives an empty list. A pack can yield a lock item
 * and a wall item, each tagged with PackInfo holding the pack key and a flag that is true only for
 * the lock entry. The Wallpaper builders fill missing text with empty strings and set Lock.VIDEO
 * and State(1).
 */
@file:JvmName("WallpaperManagerItemKt")

package com.bralerix.data.model.wallpaper

import com.kika.kikaguide.moduleBussiness.Lock
import com.bralerix.selledor.data.SelleDorContent
import com.bralerix.data.model.pack.WallContent
import com.bralerix.data.model.pack.WallPackContent

fun List<Wallpaper>?.toManagerItems(): List<WallpaperManagerItem> {
    return if (this.isNullOrEmpty()) {
        emptyList()
    } else {
        this.map { wallPaper ->
            WallpaperManagerItem(wallPaper)
        }
    }
}

fun List<WallPackContent>?.toPackManagerItems(): List<WallpaperManagerItem> {
    return if (this.isNullOrEmpty()) {
        emptyList()
    } else {
        val list = mutableListOf<WallpaperManagerItem>()
        // Each pack adds zero, one or two items, and with both contents the lock item comes before
        // the wall item.
        this.forEach { item ->
            item.lockContent?.let {
                val wallpaper = it.toWallpaper()
                wallpaper.packInfo = PackInfo(item.key ?: "", true)
                list.add(WallpaperManagerItem(wallpaper))
            }
            item.wallContent?.let {
                val wallpaper = it.toWallpaper()
                wallpaper.packInfo = PackInfo(item.key ?: "", false)
                list.add(WallpaperManagerItem(wallpaper))
            }
        }
        list
    }
}

fun WallContent.toWallpaper(): Wallpaper {
    // Type is 0 here but 7 in toAutoWallpaper, and imageUrl stays nullable in resContent while the
    // wallpaper gets an empty string.
    return Wallpaper(
        key = key ?: "",
        title = title ?: "",
        type = 0,
        resContent = WallpaperResContent(
            imageUrl = imageUrl
        ),
        imageUrl = imageUrl ?: "",
        author = Author(),
        lock = Lock.VIDEO,
        state = State(1)
    )
}

fun List<SelleDorContent>?.toAutoManagerItems(): List<WallpaperManagerItem> {
    return if (this.isNullOrEmpty()) {
        emptyList()
    } else {
        this.map { item ->
            item.toAutoWallpaper().let { WallpaperManagerItem(it) }
        }
    }
}

fun SelleDorContent.toAutoWallpaper(): Wallpaper {
    return Wallpaper(
        key = key,
        title = title ?: "",
        type = 7,
        resContent = WallpaperResContent(),
        imageUrl = url,
        author = Author(),
        lock = Lock.VIDEO,
        state = State(1)
    )
}
