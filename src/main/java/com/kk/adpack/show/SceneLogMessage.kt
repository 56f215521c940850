/*
 * A log message whose text is built only when invoked. An unlisted kind prints as is: kind 15 from
 * "show" gives "show: 15".
 */
package com.kk.adpack.show

/**
 * Log line of a scene lookup; [kind] 11 null config, 12 invalid config, 13 not an embedded ad,
 * 14 unknown oid.
 */
class SceneLogMessage(private val from: String, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        11 -> "$from: adConfig is null"
        12 -> "$from: adConfig is invalid"
        13 -> "$from: getAd, the cached ad is not an EmbeddedAd"
        14 -> "$from: no scene for this oid"
        else -> "$from: $kind"
    }
}
