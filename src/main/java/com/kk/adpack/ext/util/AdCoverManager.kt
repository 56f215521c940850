/*
 * Counts the covers that are open and notifies registered pages when one opens or closes; a page
 * stays hidden while the count is above its layer number. Each listener is removed when its
 * lifecycle owner is destroyed.
 */
package com.kk.adpack.ext.util

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Tracks pages that cover the screen (dialogs, previews). While a page covers, observers hide
 * their ad containers; pages opened on top of a cover report their layer so that only pages
 * below it hide.
 */
object AdCoverManager {

    interface OnCoverPageListener {
        /** number of covers open when this page registered; covers above it hide it */
        fun getLayers(): Int = 0

        fun onCoverShow()

        fun onCoverClose()
    }

    /** number of covers currently open */
    @JvmStatic
    var coverCallSize = 0
        private set

    private val observers = ArrayList<OnCoverPageListener>()

    @JvmStatic
    fun addObserver(lifecycleOwner: LifecycleOwner, listener: OnCoverPageListener) {
        observers.add(listener)
        lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                // Dropped on destroy, so a finished page is neither called nor kept in memory.
                observers.remove(listener)
            }
        })
    }

    @JvmStatic
    fun showAdCovered() {
        // Pages whose layer is below the new count are told to hide; looping over a copy of the
        // list lets a listener unregister during its callback.
        coverCallSize++
        ArrayList(observers).forEach { if (it.getLayers() < coverCallSize) it.onCoverShow() }
    }

    @JvmStatic
    fun hideAdCovered() {
        // Extra hides at zero are ignored, so the count stays non-negative.
        if (coverCallSize == 0) return
        // Closing the second of two covers brings the count to 1: a layers-1 page shows its ad
        // again, while a layers-0 page stays hidden until the count reaches 0.
        coverCallSize--
        ArrayList(observers).forEach { if (it.getLayers() >= coverCallSize) it.onCoverClose() }
    }
}
