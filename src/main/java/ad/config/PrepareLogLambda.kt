/*
 * Builds a log line describing how a scene chose its target ad unit from revenue; every value
 * except the scene's oid is captured when the object is made.
 */
package ad.config

import com.kk.adpack.config.AdUnit
import com.kk.adpack.scene.AdSceneRevenueImpl

internal class PrepareLogLambda(
    private val impl: AdSceneRevenueImpl,
    private val revenue: Double,
    private val isDefault: Boolean,
    private val targetIndex: Int,
    private val defaultIndex: Int,
    private val targetUnit: AdUnit
) : () -> String {
    override fun invoke(): String {
        return "${impl.oid}, prepareAdLoaders: revenue: $revenue, isDefault: $isDefault, " +
            "targetIndex: $targetIndex, defaultIndex: $defaultIndex, targetAdUnit: $targetUnit"
    }
}
