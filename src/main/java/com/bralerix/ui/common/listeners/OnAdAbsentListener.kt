/*
 * Callback carrying the adapter position of a row that is waiting for an ad.
 */
package com.bralerix.ui.common.listeners

/** A list row meant for an ad has none yet: the owner loads one for [position]. */
interface OnAdAbsentListener {
    fun onAdRequest(position: Int)
}
