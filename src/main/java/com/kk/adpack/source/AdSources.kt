/*
 * A registry from source name to loader factory. A source becomes available once registered, and
 * adLoader builds its loader for a unit. adShower hands out a generic AdShower only for registered
 * sources.
 */
package com.kk.adpack.source

import android.app.Activity
import com.kk.adpack.config.AdSourceName
import com.kk.adpack.config.AdUnit
import com.kk.adpack.listener.AdUnitListener
import com.kk.adpack.load.AdLoader
import com.kk.adpack.load.LoadParams
import com.kk.adpack.show.AdShower

/**
 * The ad sources (SDKs) the pack can load from, by [AdSourceName].
 */
object AdSources {

    private val loaderFactories = mutableMapOf<String, (String, AdUnit, AdUnitListener) -> AdLoader?>()

    /**
     * Registers the loaders of a source; the factory answers null for a format it cannot load.
     */
    fun register(source: String, factory: (String, AdUnit, AdUnitListener) -> AdLoader?) {
        // A second registration for the same source replaces the first.
        loaderFactories[source] = factory
    }

    fun isAvailable(source: String): Boolean = loaderFactories.containsKey(source)

    fun adLoader(oid: String, adUnit: AdUnit, listener: AdUnitListener): AdLoader {
        // Never returns null: a missing factory, or a factory answering null, yields an
        // UnavailableSourceLoader.
        return loaderFactories[adUnit.source]?.invoke(oid, adUnit, listener)
            ?: UnavailableSourceLoader(oid, adUnit, listener)
    }

    fun adShower(oid: String, adUnit: AdUnit, listener: AdUnitListener): AdShower? {
        if (!isAvailable(adUnit.source)) return null
        return AdShower(oid, adUnit, listener)
    }

    /**
     * Loader of a source the pack has no SDK for: every load fails.
     */
    private class UnavailableSourceLoader(oid: String, adUnit: AdUnit, listener: AdUnitListener) :
        AdLoader(oid, adUnit, listener) {
        override fun realLoad(activity: Activity, params: LoadParams?) {
            // Fails from inside realLoad, so load still reports the start first and the base class
            // delivers the error once.
            onAdUnitFailedToLoad("source ${adUnit.source} cannot load format ${adUnit.format}")
        }
    }
}
