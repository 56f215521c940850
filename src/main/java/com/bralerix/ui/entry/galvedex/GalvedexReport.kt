/*
 * Sends the partner page's track events and supplies the timeout fallback page when it may be
 * shown. Both reports call TrackReporter.totalReport under the "galvedex" layout and differ only
 * in the event name. createGalvedexIntent defers entirely to GalvedexRewardManager.
 */
package com.bralerix.ui.entry.galvedex

import android.content.Context
import android.content.Intent
import com.bralerix.plugin.track.TrackReporter
import com.bralerix.plugin.track.TrackSpec

/** Reports of the partner pages: entered from an entry card, reward granted through the page. */
object GalvedexReport {

    private const val LAYOUT = "galvedex"

    @JvmStatic
    fun reportGalvedexEnter(context: Context, trackSpec: TrackSpec?) {
        TrackReporter.totalReport(LAYOUT, "enter", trackSpec)
    }

    @JvmStatic
    fun reportGalvedexReward(context: Context, trackSpec: TrackSpec?) {
        TrackReporter.totalReport(LAYOUT, "reward", trackSpec)
    }

    /** The timeout fallback page, when it is enabled. */
    @JvmStatic
    fun createGalvedexIntent(context: Context): Intent? =
        if (GalvedexRewardManager.isTimeoutEnable()) GalvedexRewardManager.createTimeoutIntent(context) else null
}
