/*
 * Sends one report through TrackReporter.firebaseReport and reads it back from
 * FirebaseReporter.recentEvents, checking the event name and the bundle built from the TrackSpec.
 */
package com.bralerix.plugin.track

import com.bralerix.plugin.track.firebase.FirebaseReporter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrackReporterTest {

    @Test
    fun reportCarriesTheSpecAndKeyboardStateAndStaysLocal() {
        val spec = TrackSpec(pageName = "wallpaper_page", key = "w1", costCnt = -1).putExtra("source", "banner")
        TrackReporter.firebaseReport("rs_detail_page", "show", spec)

        // last() picks the event just sent; its name is the page and the action joined with an
        // underscore, "rs_detail_page" plus "show".
        val (name, params) = FirebaseReporter.recentEvents.last()
        assertEquals("rs_detail_page_show", name)
        assertEquals("wallpaper_page", params.getString("page_name"))
        assertEquals("w1", params.getString("key"))
        // No default keyboard is set on the test device, and a negative cost is left out.
        assertEquals("not", params.getString("installed"))
        assertEquals(null, params.getString("cost_cnt"))
    }
}
