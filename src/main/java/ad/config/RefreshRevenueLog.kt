/*
 * Builds a log line recording a scene's refreshed revenue together with the ad unit passed with
 * it.
 */
package ad.config

import com.kk.adpack.config.AdUnit
import com.kk.adpack.scene.AdSceneAbstract

internal class RefreshRevenueLog(
    private val scene: AdSceneAbstract,
    private val revenue: Double,
    private val unit: AdUnit
) : () -> String {
    override fun invoke(): String {
        return "${scene.oid}, refreshAdRevenue: $revenue, $unit"
    }
}
