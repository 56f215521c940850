/*
 * Sends one custom event per banner tap, carrying the shared imeExtra fields plus the banner's
 * details and the screen's source.
 */
package com.bralerix.ui.main.home2

import android.content.Intent
import com.bralerix.ext.getSource
import com.bralerix.plugin.manager.App
import com.bralerix.plugin.track.MultiReporter
import com.bralerix.plugin.track.imeExtra
import com.bralerix.ui.main.home2.data.HomeBannerItem

/** Reports taps on the Keyboard tab's banners. */
object HomeBannerReport {

    fun reportBannerClick(item: HomeBannerItem, intent: Intent?) {
        MultiReporter.customEvent("home_banner", "click", imeExtra(App.getContext()).apply {
            put("title", item.title)
            put("type", item.type)
            put("page_name", item.pageName)
            // Empty when there is no intent or getSource gives null.
            put("source", intent?.getSource().orEmpty())
        })
    }
}
