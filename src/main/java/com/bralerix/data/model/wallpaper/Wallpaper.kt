/*
 * Models a wallpaper with its author, server lock, local unlock state and optional pack
 * membership. Derived properties read resContent through content, which is never null. groupIndex
 * and reportResType classify the wallpaper for My downloads and for reports. A lock check needs
 * both halves: a non-zero lock type and unlockedType still 0.
 */
package com.bralerix.data.model.wallpaper

import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.application.ApplicationHelper
import com.kk.wallpaper.pack.download
import com.kika.kikaguide.moduleBussiness.Lock
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class Author(val name: String? = null, val avatar: String? = null) : Parcelable

/**
 * unlockedType: 0 still locked, 1 unlocked by a rewarded ad, 9 unlocked by subscription.
 */
@Keep
@Parcelize
data class State(var unlockedType: Int = 0) : Parcelable

/** Marks a wallpaper that comes from a theme pack; isLock is the lock-screen half of the pack. */
@Keep
@Parcelize
data class PackInfo(val key: String, val isLock: Boolean) : Parcelable

/**
 * One wallpaper. type 7 is an auto-change wallpaper; resContent carries the image, image list,
 * video, gravity or parallax elements.
 */
@Keep
@Parcelize
data class Wallpaper(
    val key: String,
    val title: String,
    val type: Int,
    val resContent: WallpaperResContent?,
    val imageUrl: String,
    val author: Author?,
    val lock: Lock?,
    val state: State,
    var packInfo: PackInfo? = null
) : Parcelable {
    /**
     * Never null: a missing resContent yields a new empty WallpaperResContent on every read.
     */
    val content: WallpaperResContent
        get() = resContent ?: WallpaperResContent()

    val thumbUrl: String
        get() = imageUrl

    /** A theme-pack wallpaper. */
    @get:JvmName("getIsPack")
    val isPack: Boolean
        get() = packInfo != null

    /**
     * Function form of isPack. The getter's JvmName keeps the two from clashing on the JVM.
     */
    fun isPack(): Boolean = packInfo != null

    /** The kind of wallpaper reports carry as rs_type. */
    val reportResType: String
        get() = when {
            // The checks run in this order, so an auto wallpaper that also has a video reports
            // "Auto Wall".
            content.isAuto -> "Auto Wall"
            content.videoUrl != null -> "Video"
            content.gravityImage != null -> "Gravity"
            content.parallax != null -> "Parallax"
            else -> "Static"
        }

    /** The wallpaper bundled with the app (see wallpaperId). */
    @get:JvmName("getIsInternalWallpaper")
    val isInternalWallpaper: Boolean
        get() = key == INTERNAL_KEY

    fun isInternalWallpaper(): Boolean = key == INTERNAL_KEY

    /** Downloads the wallpaper's image; its local path, or null when there is none or it fails. */
    suspend fun asyncDownload(): String? =
        imageUrl.takeIf { it.isNotEmpty() }?.download(ApplicationHelper.getInstance().context)?.path

    /**
     * A null resContent counts as neither live nor auto.
     */
    fun isLive(): Boolean = resContent?.isLive == true

    fun isAuto(): Boolean = resContent?.isAuto == true

    /** Its group in My downloads: set and unlocked wallpapers, automatic change, theme packs. */
    val groupIndex: Int
        get() = when {
            // Pack membership wins, so a pack wallpaper of type 7 still goes to group 2.
            isPack -> GROUP_POS_PACK
            type == 7 || content.isAuto -> GROUP_POS_AUTO_WALL
            else -> GROUP_POS_WALLPAPER
        }

    companion object {
        /**
         * isInternalWallpaper compares keys against this value.
         */
        const val INTERNAL_KEY = "internal_wallpaper"
        const val GROUP_POS_WALLPAPER = 0
        const val GROUP_POS_AUTO_WALL = 1
        const val GROUP_POS_PACK = 2

        /** The wallpaper bundled with the app: free, with no image of its own to download. */
        @JvmStatic
        fun internalWallpaper(): Wallpaper = Wallpaper(INTERNAL_KEY, "", 0, null, "", null, null, State())
    }
}

/** Copies the unlock state of another wallpaper into this one. */
fun State.set(other: State?) {
    // A null other resets unlockedType to 0.
    unlockedType = other?.unlockedType ?: 0
}

/**
 * A wallpaper is locked only while its lock type is non-zero and no unlock is recorded. For
 * example, lock type 1 with unlockedType 9 is unlocked.
 */
val Wallpaper.isLocked: Boolean
    get() = (lock?.type ?: 0) != 0 && state.unlockedType == 0

/** The call form of [SelleDorChildItem.isLocked] some screens use. */
fun com.bralerix.selledor.data.SelleDorChildItem.isLocked(): Boolean = isLocked

/**
 * Free means no lock or lock type 0, whatever the unlock state. A null wallpaper is not free.
 */
fun isFree(wallpaper: Wallpaper?): Boolean = wallpaper != null && (wallpaper.lock?.type ?: 0) == 0

@Keep
class History(wallpapers: List<Wallpaper>) {
    /**
     * Keeps its own mutable copy of the list it was given.
     */
    val wallpapers: MutableList<Wallpaper> = wallpapers.toMutableList()
}
