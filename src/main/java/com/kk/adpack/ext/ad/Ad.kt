/*
 * The app-side base of a placement: it forwards load, listener and state calls to AdPack under its
 * oid. It also remembers the last activity that asked for an ad, so a later preload can reuse it.
 * The activity is held through a WeakReference, so a finished screen is not kept alive, and
 * preload gives up when that activity is gone or finishing.
 */
package com.kk.adpack.ext.ad

import android.app.Activity
import android.content.Context
import com.kk.adpack.AdPack
import com.kk.adpack.listener.AdListener
import com.kk.adpack.load.LoadParams
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * An ad placement of the app: the scene [oid] of the ad pack, loaded and listened to by screens.
 */
abstract class Ad(@get:JvmName("oid") val oid: String) {

    /**
     * The property getter is renamed oid() so it does not clash with this getOid() on the JVM.
     */
    fun getOid(): String = oid

    /**
     * Loads the scene for [activity]; false when the scene is unknown or nothing needed loading.
     */
    @JvmOverloads
    fun loadAd(activity: Activity, params: LoadParams? = null, listener: AdListener? = null): Boolean {
        // Every load records its activity for preload.
        rememberActivity(activity)
        return AdPack.load(activity, oid, params, listener)
    }

    /**
     * Loads for [context] when it is an activity; ads load only for activities.
     */
    fun loadAd(context: Context?): Boolean = (context as? Activity)?.let { loadAd(it) } ?: false

    fun addAdListener(listener: AdListener) = AdPack.addAdListener(oid, listener)

    fun removeAdListener(listener: AdListener) = AdPack.removeAdListener(oid, listener)

    /** whether a loaded ad is waiting in the cache */
    @get:JvmName("isLoadedValue")
    val isLoaded: Boolean
        get() = AdPack.hasCache(oid)

    /**
     * The property's getter is renamed isLoadedValue because it would otherwise have this
     * function's JVM signature.
     */
    fun isLoaded(): Boolean = isLoaded

    fun isLoading(): Boolean = AdPack.isLoading(oid)

    override fun toString(): String = "${javaClass.simpleName}($oid)"

    companion object {
        /**
         * Shared by all placements; only the most recent activity is kept.
         */
        private var lastActivity: WeakReference<Activity>? = null

        internal fun rememberActivity(activity: Activity?) {
            if (activity != null) lastActivity = WeakReference(activity)
        }

        /**
         * Loads [ad] ahead of its screen, for the activity that last asked for an ad.
         */
        suspend fun preload(ad: Ad): Boolean = withContext(Dispatchers.Main) {
            // Runs on the main dispatcher, so the activity check and the load happen on the main
            // thread.
            val activity = lastActivity?.get()
            if (activity == null || activity.isFinishing) false else ad.loadAd(activity)
        }
    }
}
