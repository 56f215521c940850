/*
 * Holds shared, fixed log message builders for config parsing and scene setup, each created once
 * in the companion with a kind code.
 */
package ad.config

import com.kk.adpack.scene.AdScenes

internal class LogMessages private constructor(private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        1 -> "parseLocalConfig: local config is null"
        2 -> "parseRemoteConfig: remote config is empty"
        3 -> "refreshAdConfig: scenes is empty"
        // Sizes are read from AdScenes each time the message is built, so they show the state at
        // logging time.
        4 -> "setStyles: styleList.size: ${AdScenes.styleList.size}"
        5 -> "updateInterstitialRestrict: restrict.size: ${AdScenes.interstitialRestrict.size}, " +
                "record.size: ${AdScenes.restrictRecord.size}, config.size: ${AdScenes.restrictConfig.size}"
        else -> "initAdConfig: scenes is empty"
    }

    companion object {
        internal val restrictLog = LogMessages(5)
        internal val refreshEmpty = LogMessages(3)
        /**
         * Kind 0 has no branch of its own and falls through to the initAdConfig text.
         */
        internal val initEmpty = LogMessages(0)
        internal val parseRemote = LogMessages(2)
        internal val parseLocal = LogMessages(1)
        internal val stylesLog = LogMessages(4)
    }
}
