/*
 * Callable that, when run, reports loaded for the scene if it holds any cached ad and no load
 * result has been dispatched yet.
 */
package com.kk.adpack.scene

import com.kk.adpack.util.Log

internal class CacheLoadedAction(private val scene: AdSceneImpl, private val source: String) :
    () -> Unit {
    override fun invoke() {
        Log.i {
            "[源：$source] 检查缓存"
        }
        if (scene.dispatchedLoadCompleted) return
        if (scene.hasCache()) scene.dispatchAdLoaded()
    }
}
