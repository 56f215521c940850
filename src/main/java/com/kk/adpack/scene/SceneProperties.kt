/*
 * Each property calls its getter on every read and stores nothing, so values follow the scene's
 * current state.
 */
package com.kk.adpack.scene

import ad.config.AdSceneResult
import com.kk.adpack.cache.Ad
import com.kk.adpack.listener.AdListener
import com.kk.adpack.restrict.RestrictConfig

// Property forms of the AdScene getters and of the parsed config result, as AdScenes reads them.

internal val AdScene.oid: String get() = getOid()

/**
 * Returns whatever list getCacheAds gives at the moment of the read.
 */
internal val AdScene.cacheAds: List<Ad> get() = getCacheAds()

internal val AdScene.adListeners: List<AdListener> get() = getAdListeners()

internal val AdScene.isFilled: Boolean get() = isFilled()

internal val AdScene.isFullscreenFormat: Boolean get() = isFullscreenFormat()

internal val AdScene.isSupportRevenueLoad: Boolean get() = isSupportRevenueLoad()

internal val AdSceneResult.adScenes: List<AdScene> get() = scenes

/**
 * Exposes the interOidList and interConfig fields of the parsed result under the restrict names.
 */
internal val AdSceneResult.restrictOids: List<String> get() = interOidList

internal val AdSceneResult.restrictConfigs: Map<String, RestrictConfig> get() = interConfig
