/*
 * Lazily builds an embedded-ad log line, with mode choosing between the destroyed and
 * real-time-loaded texts.
 */
package ad.log

import com.kk.adpack.cache.EmbeddedAd

class EmbeddedAdLog(
    private val mode: Int,
    private val embeddedAd: EmbeddedAd?
) : () -> String {
    private companion object {
        const val DESTROYED = 0
    }

    override fun invoke(): String {
        return when (mode) {
            // Mode 0 throws on a null ad; other modes print null instead.
            DESTROYED -> "${embeddedAd!!.oid}, destroyed: ${embeddedAd.adUnit}"
            else -> "${embeddedAd?.oid} onEmbeddedRealTimeLoaded"
        }
    }
}
