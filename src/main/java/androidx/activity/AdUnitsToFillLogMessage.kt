/*
 * Builds an ad scene's fill log text only when invoked: the scene's oid and the kind, then the
 * same-priority units, the other units and the chosen ones, each printed through string
 * conversion.
 */
package androidx.activity

import com.kk.adpack.scene.AdScene

/**
 * Log line of an ad scene's fill computation (kind 2): the units of the first priority, the
 * others, and the units chosen to load.
 */
class AdUnitsToFillLogMessage(
    private val kind: Int,
    private val scene: AdScene,
    private val samePriority: Any?,
    private val otherPriority: Any?,
    private val result: Any?
) : () -> String {
    override fun invoke(): String =
        "${scene.getOid()}, computeAdUnitsToFill($kind): same priority: $samePriority, " +
            "other priority: $otherPriority, to fill: $result"
}
