/*
 * Converts the extra to a bundle once and passes the same bundle to both reporters in turn; a null
 * extra sends a null bundle to both.
 */
package com.bralerix.plugin.track

import com.bralerix.plugin.track.firebase.FirebaseReporter
import com.bralerix.plugin.track.singular.SingularReporter
import com.common.util.Tracker

/**
 * Sends one event to every analytics platform (analytics and attribution).
 */
object MultiReporter {
    @JvmStatic
    fun customEvent(layout: String, item: String, extra: Tracker.Extra?) {
        val bundle = extra?.bundle()
        FirebaseReporter.report(layout, item, bundle)
        SingularReporter.customEvent(layout, item, bundle)
    }
}
