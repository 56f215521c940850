/*
 * Keeps one scene's loaded ads in a list sorted by unit priority. Every read first drops the ads
 * that InvalidAdFilter matches, so size, ads and remove see only what remains. remove hands out
 * the front ad, and clear destroys the ads it drops.
 */
package com.kk.adpack.cache

import ad.log.InvalidAdFilter

/**
 * Loaded ads of a scene, highest priority (lowest number) first, oldest first within a priority.
 */
class AdCache {
    private val ads = ArrayList<Ad>()

    val size: Int
        get() {
            removeInvalid()
            return ads.size
        }

    private fun removeInvalid() {
        ads.removeAll(InvalidAdFilter.instance)
    }

    fun add(ad: Ad) {
        // The new ad goes before the first ad with a larger priority number: with priorities 1, 1,
        // 3 a new 1 lands at index 2, after the older 1s.
        val index = ads.indexOfFirst { it.adUnit.priority > ad.adUnit.priority }
        if (index == -1) ads.add(ad) else ads.add(index, ad)
    }

    fun addList(list: List<Ad>) = list.forEach { add(it) }

    fun ads(): List<Ad> {
        removeInvalid()
        // Returns a copy, so callers can iterate while the cache changes.
        return ArrayList(ads)
    }

    fun remove(): Ad? {
        removeInvalid()
        return if (ads.isEmpty()) null else ads.removeAt(0)
    }

    fun isNotEmpty(): Boolean = size > 0

    fun hasAdSource(source: String): Boolean = ads().any { it.adUnit.source == source }

    fun hasUnitId(unitId: String): Boolean = ads().any { it.adUnit.value == unitId }

    /**
     * Number of cached ads whose priority is [priority] or higher (a lower or equal number).
     */
    fun countAtLeastPriority(priority: Int): Int = ads().count { it.adUnit.priority <= priority }

    fun clear() {
        // Only Destroyable ads are destroyed; unlike clear, remove hands the ad out without
        // destroying it.
        ads.forEach { (it as? Destroyable)?.destroy() }
        ads.clear()
    }
}
