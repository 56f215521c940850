/*
 * Builds a load-state log line: kind 0 reports the loading units and any other kind the retry map.
 * The flag is fixed at construction, while scene fields are read when the line is built.
 */
package ad.config

import com.kk.adpack.scene.AdSceneRevenueImpl

internal class LoadCompletedLogLambda(
    private val impl: AdSceneRevenueImpl,
    private val isLoaded: Boolean,
    private val kind: Int
) : () -> String {
    override fun invoke(): String {
        return when (kind) {
            0 -> "${impl.oid}, isLoading: $isLoaded, loadingAdUnits: ${impl.loadingAdUnits}"
            else -> "${impl.oid}, onUnitLoadCompleted: isLoaded: $isLoaded, retryMap: ${impl.retryMap}"
        }
    }
}
