/*
 * Builds an ad scene log line only when invoked, prefixed by the scene's oid; kinds other than 15
 * and 16 print the kind number before the value.
 */
package androidx.lifecycle

import com.kk.adpack.scene.AdScene

/**
 * Log line of an ad scene: kind 15 the loaders prepared, kind 16 a unit refilled.
 */
class AdSceneLogMessage(private val scene: AdScene, private val value: Any?, private val kind: Int) : () -> String {
    override fun invoke(): String = when (kind) {
        15 -> "${scene.getOid()}, prepareAdLoaders: $value"
        16 -> "${scene.getOid()}, refillUnit: $value"
        else -> "${scene.getOid()}, $kind: $value"
    }
}
