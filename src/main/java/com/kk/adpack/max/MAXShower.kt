/*
 * Holds the set of MAX unit ids now showing. Adding an id twice keeps one entry, so a single
 * removeShowingId clears it.
 */
package com.kk.adpack.max

/**
 * The MAX fullscreen units on screen now; a unit already showing is not shown twice.
 */
object MAXShower {
    private val showingIds = HashSet<String>()

    fun addShowingId(unitId: String) {
        showingIds.add(unitId)
    }

    fun removeShowingId(unitId: String) {
        showingIds.remove(unitId)
    }

    fun isShowing(unitId: String): Boolean = unitId in showingIds
}
