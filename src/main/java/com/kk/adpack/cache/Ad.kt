/*
 * The base of every cached ad: it records the load time, derives validity from that time and
 * forwards revenue to the scene through AdScenes.
 */
package com.kk.adpack.cache

import com.kk.adpack.config.AdUnit
import com.kk.adpack.scene.AdScenes

/**
 * A loaded ad of one [AdUnit] kept in a scene's cache until shown. [rawAd] is the SDK's object.
 */
abstract class Ad(val rawAd: Any?, val oid: String, val adUnit: AdUnit) {

    /** time the ad was loaded */
    val loadedTime: Long = System.currentTimeMillis()

    /**
     * Format code reported with the ad's events.
     */
    open val adFormat: Int
        get() = adUnit.format

    /**
     * An ad is valid until it expires: SDK ads are shown within an hour of loading.
     */
    open val isValid: Boolean
        get() = System.currentTimeMillis() - loadedTime < EXPIRE_MILLIS

    /**
     * Called when a scene sharing another scene's cache hands this ad out under its own oid.
     */
    open fun delegate(delegateOid: String) {}

    /**
     * Records the revenue the SDK paid for this ad on its scene.
     */
    fun refreshAdRevenue(revenue: Double) {
        // Revenue is reported under the ad's own oid and unit, because delegate does nothing here
        // and oid cannot change.
        AdScenes.refreshAdRevenue(oid, adUnit, revenue)
    }

    override fun toString(): String = "${javaClass.simpleName}(oid: $oid, adUnit: $adUnit)"

    companion object {
        /**
         * One hour in milliseconds, 3,600,000; an ad stays valid while less time than this has
         * passed since loadedTime.
         */
        const val EXPIRE_MILLIS = 60 * 60 * 1000L
    }
}
