/*
 * @Parcelize generates the Parcel code from the constructor properties, extras included. A new
 * field must therefore be a constructor property to survive the Intent or Bundle trip. It also
 * needs a line in copyTo and in toBundle, or the getters and reports will drop it.
 */
package com.bralerix.plugin.track

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The report parameters that travel with a page (through intents and arguments, see
 * TrackExt.kt): where the user came from, what resource, how it unlocks, plus free-form
 * extras. [toBundle] turns it into event parameters; empty fields and a negative [costCnt] are
 * left out there.
 */
@Parcelize
class TrackSpec(
    var pageName: String = "",
    var type: String = "",
    var title: String = "",
    var key: String = "",
    var isTp: String = "",
    var unlockType: String = "",
    /** Unlock cost; -1 means none and is not reported. */
    var costCnt: Int = -1,
    var unlockList: String = "",
    var target: String = "",
    val extras: MutableMap<String, String> = LinkedHashMap(),
) : Parcelable {

    /** Sets the extra [key] (a null value removes it) and returns this spec. */
    fun putExtra(key: String, value: String?): TrackSpec {
        // A null value removes the key instead of storing null, so extras hold only real strings
        // for toBundle to write.
        if (value == null) extras.remove(key) else extras[key] = value
        return this
    }

    /** The extra [key], or "" when not set. */
    fun getExtra(key: String): String = extras[key] ?: ""

    /** Adds every entry of [map] to the extras, replacing entries with the same key. */
    fun putAll(map: Map<String, String>): TrackSpec {
        extras.putAll(map)
        return this
    }

    /**
     * Lists every field so that logs show the whole spec, because a plain class has no generated
     * toString.
     */
    override fun toString(): String =
        "TrackSpec(pageName=$pageName, type=$type, title=$title, key=$key, isTp=$isTp, " +
            "unlockType=$unlockType, costCnt=$costCnt, unlockList=$unlockList, target=$target, extras=$extras)"
}
