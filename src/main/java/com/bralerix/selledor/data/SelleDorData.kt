/*
 * Parcelable data of the auto-change wallpaper: a content holds a list of image items, and each
 * item carries its lock, its unlock state and two mutable flags. An item counts as locked only
 * when its lock type is nonzero and unlockedType is 0. Example: no lock, or type 0, is never
 * locked; type 2 stays locked until unlockedType becomes nonzero.
 */
package com.bralerix.selledor.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.bralerix.data.model.wallpaper.State
import com.kika.kikaguide.moduleBussiness.Lock
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/** One image of an auto-change wallpaper, with its lock, unlock state and whether it is picked. */
@Keep
@Parcelize
data class SelleDorChildItem(
    val url: String,
    val lock: Lock? = null,
    val state: State = State(),
    @JvmField var select: Boolean = false,
    @JvmField var loading: Boolean = false
) : Parcelable {
    /**
     * The flags live in the constructor fields, which Parcelize writes, so they survive
     * parcelling; being constructor fields, flipping them also changes the data class's equals and
     * hashCode.
     */
    @IgnoredOnParcel
    var isSelect: Boolean
        get() = select
        set(value) {
            select = value
        }

    @IgnoredOnParcel
    var isLoading: Boolean
        get() = loading
        set(value) {
            loading = value
        }

    /** Locked while its lock needs an unlock and it has not been unlocked yet. */
    val isLocked: Boolean
        get() = (lock?.type ?: 0) != 0 && state.unlockedType == 0
}

/** An auto-change wallpaper the user keeps: its key, title, cover and images. */
@Keep
@Parcelize
data class SelleDorContent(
    val key: String,
    val title: String?,
    val url: String,
    var list: List<SelleDorChildItem>
) : Parcelable

/** A change interval: its shown name and length in seconds (-1 for never). */
@Keep
data class SelleDorIntervalTimeItem(val name: String, val time: Long)

/** A change time of day in "HH:mm" form, or the never entry. */
@Keep
data class SelleDorSpecificTimeItem(val name: String)
