/*
 * Converts content-server responses into Wallpaper models. The JVM class name is fixed so Java
 * callers see WallpaperApiKt. Every result starts with a fresh State, whose unlockedType is 0,
 * until the local state is synced in.
 */
@file:JvmName("WallpaperApiKt")

package com.bralerix.data.model.wallpaper.api

import com.bralerix.data.model.dataset.PageDataset
import com.bralerix.data.model.dataset.PageItem
import com.bralerix.data.model.dataset.ResourceAuthor
import com.bralerix.data.model.dataset.ResourceWallpaperData
import com.bralerix.data.model.wallpaper.Author
import com.bralerix.data.model.wallpaper.State
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperData
import com.bralerix.data.model.wallpaper.WallpaperResContent
import com.bralerix.data.model.wallpaper.WallpaperSection

/**
 * The author's photoUrl becomes the avatar.
 */
fun ResourceAuthor.toAuthor(): Author = Author(name, photoUrl)

/** A detail response without an item or key gives null. */
fun ResourceWallpaperData.toWallpaper(): Wallpaper? {
    val item = item ?: return null
    val key = item.key ?: return null
    // Without content, a content built from the thumbnail stands in. imageUrl prefers the content
    // image, then the thumbnail, then "".
    return Wallpaper(
        key = key,
        title = item.title ?: "",
        type = item.type,
        resContent = item.content ?: WallpaperResContent(imageUrl = item.thumbUrl),
        imageUrl = item.content?.imageUrl ?: item.thumbUrl ?: "",
        author = item.author?.toAuthor(),
        lock = item.lock,
        state = State()
    )
}

/**
 * List items carry no content or author, only the thumbnail. A missing key becomes "".
 */
fun PageItem.toWallpaper(): Wallpaper = Wallpaper(
    key = key ?: "",
    title = title ?: "",
    type = type,
    resContent = null,
    imageUrl = thumbUrl ?: "",
    author = null,
    lock = lock,
    state = State()
)

/** Items without a key are dropped. */
fun PageDataset.toWallpaperData(): WallpaperData = WallpaperData(
    offset = offset,
    sections = sections.orEmpty().map { section ->
        WallpaperSection(
            section.key ?: "",
            section.title ?: "",
            section.items.orEmpty().filter { !it.key.isNullOrEmpty() }.map { it.toWallpaper() }
        )
    }
)
