/*
 * Returns, from the reporter handler's context, FirebaseAnalytics for mode 0 or otherwise the
 * private app_ad_track preferences.
 */
package ad.report

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics
import com.kk.adpack.ext.report.AdPackReporter

class AdTrackProvider(
    private val reporter: AdPackReporter,
    private val mode: Int
) : () -> Any? {

    private companion object {
        const val FIREBASE = 0
    }

    override operator fun invoke(): Any? {
        return when (mode) {
            // Both branches return null when the handler or its context is null.
            FIREBASE -> reporter.handler?.context?.let { FirebaseAnalytics.getInstance(it) }
            else -> reporter.handler?.context?.getSharedPreferences("app_ad_track", Context.MODE_PRIVATE)
        }
    }
}
