/*
 * Bundles a chosen ad config with the scenes and the interstitial restriction ids and settings
 * derived from it.
 */
package ad.config

import com.kk.adpack.config.AdConfig
import com.kk.adpack.scene.AdScene
import com.kk.adpack.restrict.RestrictConfig

data class AdScenesResult(
    val config: AdConfig,
    val scenes: List<AdScene>,
    val interOidList: List<String>,
    val interConfig: Map<String, RestrictConfig>
)
