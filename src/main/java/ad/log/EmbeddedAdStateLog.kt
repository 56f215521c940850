/*
 * Lazily logs an embedded ad's lifecycle event with its local params: mode 0 is pause, 1 is
 * refresh, any other value is resume.
 */
package ad.log

import com.kk.adpack.cache.EmbeddedAd
import com.kk.adpack.data.LocalParams

class EmbeddedAdStateLog(
    private val embeddedAd: EmbeddedAd,
    private val params: LocalParams,
    private val mode: Int
) : () -> String {
    private companion object {
        const val ON_PAUSE = 0
        const val ON_REFRESH = 1
    }

    override fun invoke(): String {
        // The branches differ only in the event word; the ad and params are formatted when
        // invoked, not at construction.
        return when (mode) {
            ON_PAUSE -> "${embeddedAd.oid}, onPause: ${embeddedAd.adUnit}, params: $params"
            ON_REFRESH -> "${embeddedAd.oid}, onRefresh: ${embeddedAd.adUnit}, params: $params"
            else -> "${embeddedAd.oid}, onResume: ${embeddedAd.adUnit}, params: $params"
        }
    }
}
