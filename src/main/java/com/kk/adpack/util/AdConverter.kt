/*
 * Builds runtime scenes from a parsed AdConfig in three passes that share one growing list. The
 * first pass turns each ad position into a scene: it resolves the position's ad child, plan and
 * style, converts the child's levels of ad ids into sorted AdUnit lists, and picks a
 * revenue-tiered or level-based scene from the plan's load strategy. The second and third passes
 * add shared and chained scenes; both look up oids in the list built so far, so the order of the
 * passes matters. getInterRestrictResult reads the same positions separately.
 */
package com.kk.adpack.util

import com.kk.adpack.config.AdConfig
import com.kk.adpack.config.AdFormat
import com.kk.adpack.config.AdId
import com.kk.adpack.config.AdPlan
import com.kk.adpack.config.AdStyle
import com.kk.adpack.config.AdUnit
import com.kk.adpack.config.LoadStrategyMode
import com.kk.adpack.config.isFullscreen
import com.kk.adpack.load.strategy.DefaultLoadStrategy
import com.kk.adpack.load.strategy.HybridLoadStrategy
import com.kk.adpack.load.strategy.LoadStrategy
import com.kk.adpack.restrict.RestrictConfig
import com.kk.adpack.scene.AdScene
import com.kk.adpack.scene.AdSceneChain
import com.kk.adpack.scene.AdSceneDelegate
import com.kk.adpack.scene.AdSceneImpl
import com.kk.adpack.scene.AdSceneRevenueImpl

/**
 * Turns an [AdConfig] into scenes: one per ad position, then the shared scenes (an oid that uses
 * another oid's cache) and the chained scenes (an oid that tries a list of oids in turn).
 */
class AdConverter {

    /**
     * Takes the first style whose id equals styleId. When styles is null or nothing matches, it
     * falls back to AdStyle.empty with styleId parsed as an Int: "3" gives empty(3), and null or
     * "abc" gives empty(1). A null styleId also matches a style whose id is null.
     */
    private fun findStyle(config: AdConfig, styleId: String?): AdStyle {
        return config.styles?.firstOrNull { it.id == styleId } ?: AdStyle.empty(styleId.toIntOrDefault(1))
    }

    /**
     * Returns null when source, value or format is missing, which drops that ad id from its level.
     * priority defaults to 0, refill is true only for exactly 1, and range is converted only when
     * present.
     */
    private fun toAdUnit(adId: AdId, style: AdStyle): AdUnit? {
        val source = adId.source ?: return null
        val value = adId.value ?: return null
        val format = adId.format ?: return null
        return AdUnit(
            source,
            format,
            adId.priority ?: 0,
            value,
            adId.refill == 1,
            style,
            adId.bannerExtra,
            adId.range?.toAdRange(),
            adId.scenarioId ?: ""
        )
    }

    /**
     * Only HYBRID gets a HybridLoadStrategy, with plan.timeout or 0. Every other mode, including
     * null, shares the single DefaultLoadStrategy.
     */
    private fun toLoadStrategy(plan: AdPlan): LoadStrategy {
        return if (plan.loadStrategy == LoadStrategyMode.HYBRID) {
            HybridLoadStrategy(plan.timeout ?: 0)
        } else DefaultLoadStrategy
    }

    /**
     * Uses the format of the first position with this oid. It is false when no position has the
     * oid or that position has no format, for example when the oid is itself a shared or chained
     * scene.
     */
    private fun isFullscreenOid(config: AdConfig, oid: String): Boolean {
        val format = config.adPositions?.firstOrNull { it?.oid == oid }?.format ?: return false
        return format.isFullscreen
    }

    /**
     * Positions are converted in config order. Two positions with the same oid both produce scenes
     * here; only the share and chain passes check whether an oid already exists.
     */
    fun toAdScenes(config: AdConfig): List<AdScene> {
        val scenes = ArrayList<AdScene>()
        config.adPositions.orEmpty().filterNotNull().forEach { position ->
            val oid = position.oid ?: return@forEach
            // A position is skipped when it has no oid or its adId finds no ad child.
            val child = config.findAdChildById(position.adId) ?: return@forEach
            val plan = config.findAdPlanById(position.planId)
            val style = findStyle(config, position.styleId)
            // In each level, null ids and ids failing toAdUnit are dropped, the rest are sorted
            // ascending by priority (ties keep config order), and a level left empty is removed.
            // Example: [null, p2, p0 without source, p1] becomes [p1, p2].
            val levels = child.ads.orEmpty().mapNotNull { level ->
                level?.filterNotNull()?.mapNotNull { toAdUnit(it, style) }
                    ?.sortedBy { it.priority }
                    ?.takeIf { it.isNotEmpty() }
            }
            // If every level is empty, no scene is made for this position.
            if (levels.isEmpty()) return@forEach
            // levels[0][0] always exists because empty levels were filtered out above. It supplies
            // the format only when the position has none.
            val format = position.format ?: levels[0][0].format
            // In revenue mode, flatten keeps the units level by level but drops the level
            // grouping. A count that is null, zero or negative becomes 1, so [[a,b],[c]] with
            // count 0 gives units a, b, c and count 1.
            if (LoadStrategyMode.isRevenueMode(plan.loadStrategy)) {
                // Revenue-tiered: one list of units, each with the revenue range it serves.
                scenes.add(
                    AdSceneRevenueImpl(
                        oid,
                        levels.flatten(),
                        plan.refill == 1,
                        (plan.count ?: 1).coerceAtLeast(1),
                        format.isFullscreen,
                        plan.loadStrategy ?: 0
                    )
                )
                return@forEach
            }
            // Level-based scene: it keeps the levels as built, refill and scatterLoading are true
            // only when they equal 1, and count is clamped to at least 1 as in the revenue branch.
            scenes.add(
                AdSceneImpl(
                    oid,
                    levels,
                    plan.refill == 1,
                    (plan.count ?: 1).coerceAtLeast(1),
                    toLoadStrategy(plan),
                    format.isFullscreen,
                    plan.scatterLoading == 1
                )
            )
        }
        // Each share maps oid to the oid whose scene it reuses. The target is searched among
        // scenes added so far, including earlier delegates. A missing target skips the entry, and
        // an oid that already has a scene is never replaced.
        config.adShares.orEmpty().forEach { (oid, sharedOid) ->
            val shared = scenes.firstOrNull { it.getOid() == sharedOid } ?: return@forEach
            if (scenes.none { it.getOid() == oid }) {
                // The delegate copies the fullscreen flag of the scene it wraps.
                scenes.add(AdSceneDelegate(oid, shared, shared.isFullscreenFormat()))
            }
        }
        // Chains run after shares, so a chain oid already used by a position or a share is
        // skipped, as is an empty chain.
        config.adChains.orEmpty().forEach { (oid, chain) ->
            if (chain.isEmpty() || scenes.any { it.getOid() == oid }) return@forEach
            // Only the first oid of the chain decides whether the chain counts as fullscreen.
            scenes.add(AdSceneChain(oid, chain, isFullscreenOid(config, chain[0])))
        }
        return scenes
    }

    /**
     * The oids of the interstitial positions and the restriction each one's plan sets.
     */
    fun getInterRestrictResult(config: AdConfig): Pair<List<String>, Map<String, RestrictConfig>> {
        // Only positions with an oid and the INTERSTITIAL format are collected. A duplicate oid
        // appears twice in the list, while the map keeps the settings from the later position.
        val oids = ArrayList<String>()
        val configs = HashMap<String, RestrictConfig>()
        config.adPositions.orEmpty().filterNotNull().forEach { position ->
            val oid = position.oid ?: return@forEach
            if (position.format != AdFormat.INTERSTITIAL) return@forEach
            val plan = config.findAdPlanById(position.planId)
            oids.add(oid)
            // Missing plan values default to offset 0, prob 100 and limit 0.
            configs[oid] = RestrictConfig(plan.offset ?: 0, plan.prob ?: 100, plan.limit ?: 0)
        }
        return oids to configs
    }
}
