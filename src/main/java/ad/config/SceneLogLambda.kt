/*
 * Builds one of eight fixed log messages for a revenue-driven ad scene, picked by kind: load
 * completion, skipped loads, a finishing activity, a refill or the start of loading. Any kind
 * outside 0 to 6 reports that the unit index computation restarts from 0.
 */
package ad.config

import com.kk.adpack.scene.AdSceneRevenueImpl

internal class SceneLogLambda(
    private val impl: AdSceneRevenueImpl,
    private val kind: Int
) : () -> String {
    override fun invoke(): String {
        return when (kind) {
            0 -> "${impl.oid}, onUnitLoadCompleted  " +
                "--- all loads completed, current cache size ${impl.adCache.size} ---"
            1 -> "${impl.oid}, prepareAdLoaders: is loading, load skipped"
            2 -> "${impl.oid}, prepareAdLoaders: cache filled, load skipped"
            3 -> "${impl.oid}, refillIfPossible: activity is finishing"
            4 -> "${impl.oid} --- refill scene ---"
            5 -> "${impl.oid} , show(), activity is finishing"
            6 -> "${impl.oid}, --- start loading level ---"
            else -> "${impl.oid}, computeIndexAdUnit not target, reset compute from 0 "
        }
    }
}
