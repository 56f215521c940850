/*
 * Keeps a FIFO queue of list positions waiting for an ad, with no duplicates. loadAd registers one
 * listener on the feed placement the first time, hands out cached ads at once and loads more only
 * while positions still wait. Each later load runs deliverAds again, and onCleared unregisters the
 * listener.
 */
package com.bralerix.plugin.ad

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.kk.adpack.listener.AdListener
import com.kk.adpack.cache.EmbeddedAd as CachedEmbeddedAd

/**
 * View model of a list with native ads between its items. A position that wants an ad is queued;
 * the fragment loads the feed placement for it ([loadingFeedAd]), and each loaded ad is handed to
 * the oldest waiting position ([feedAdLoaded]).
 */
abstract class FeedAdViewModel : ViewModel() {

    abstract fun getFeedAd(): EmbeddedAd

    private val waitingPositions = ArrayDeque<Int>()

    private val _loadingFeedAd = MutableLiveData<Int?>()
    val loadingFeedAd: LiveData<Int?> = _loadingFeedAd

    private val _feedAdLoaded = MutableLiveData<Pair<Int, CachedEmbeddedAd>>()
    val feedAdLoaded: LiveData<Pair<Int, CachedEmbeddedAd>> = _feedAdLoaded

    private val feedAdListener = object : AdListener {
        override fun onAdLoaded(oid: String) = deliverAds()
    }

    private var listening = false

    private fun deliverAds() {
        while (waitingPositions.isNotEmpty()) {
            // Stops when the cache runs dry and leaves the rest queued; e.g. positions [3, 9] with
            // one ad cached give 3 the ad, and 9 waits for the next load.
            val ad = getFeedAd().getAd() ?: return
            // Uses setValue, which LiveData allows only on the main thread.
            _feedAdLoaded.value = waitingPositions.removeFirst() to ad
        }
    }

    /**
     * Queues [position] for an ad and asks the fragment to load one.
     */
    fun enqueueAdRequest(position: Int) {
        if (!waitingPositions.contains(position)) waitingPositions.addLast(position)
        _loadingFeedAd.value = position
    }

    /**
     * Gives a cached ad to the waiting positions, or loads one for them.
     */
    fun loadAd(activity: Activity, position: Int) {
        if (!waitingPositions.contains(position)) waitingPositions.addLast(position)
        if (!listening) {
            getFeedAd().addAdListener(feedAdListener)
            listening = true
        }
        deliverAds()
        if (waitingPositions.isNotEmpty()) getFeedAd().loadAd(activity)
    }

    override fun onCleared() {
        if (listening) getFeedAd().removeAdListener(feedAdListener)
        waitingPositions.clear()
        super.onCleared()
    }
}
