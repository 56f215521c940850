/*
 * Called at most once per shown prompt; false also covers closing without rating.
 */
package com.bralerix.plugin.rate

/** The user answered the rate prompt: five stars (sent to the store) or fewer. */
interface RateResultListener {
    fun onRated(fiveStar: Boolean)
}
