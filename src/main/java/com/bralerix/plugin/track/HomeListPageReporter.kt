/*
 * The event bundle always has the page name; entry_type is added only when the fragment holds an
 * entry type.
 */
package com.bralerix.plugin.track

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Reports that a home list page was shown, with how the user got there.
 */
object HomeListPageReporter {
    fun reportHomeListPageShow(holder: Fragment, pageName: String) {
        val bundle = Bundle()
        bundle.putString("page_name", pageName)
        HomeListEntryType.getEntryType(holder)?.let { bundle.putString("entry_type", it.reportName) }
        TrackReporter.firebaseEvent("home_list_page", "show", bundle)
    }
}
