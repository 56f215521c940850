/*
 * A small Parcelable value holding a resource's unlock type, with 0 as the default.
 */
package com.kika.kikaguide.moduleBussiness

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/**
 * How a resource is unlocked: type 0 is free, any other value needs an unlock (rewarded ad, partner
 * page or subscription).
 */
@Keep
@Parcelize
data class Lock(val type: Int = 0) : Parcelable {
    /**
     * Shared instances for the free type 0 and for type 1.
     */
    companion object {
        val DEFAULT = Lock(0)
        val VIDEO = Lock(1)
    }
}
