/*
 * Formats a scene's log text only when invoked: kind 3 gives "oid, isLoading: value", and any
 * other kind, such as 5 with true, gives "oid, 5: true".
 */
package com.kk.adpack.admob.ad.banner

import com.kk.adpack.scene.AdScene

/**
 * Log line of an ad scene's state: kind 3 whether it is loading.
 */
class StartupAnimationListener(private val kind: Int, private val scene: AdScene, private val value: Any?) :
    () -> String {
    override fun invoke(): String = when (kind) {
        3 -> "${scene.getOid()}, isLoading: $value"
        else -> "${scene.getOid()}, $kind: $value"
    }
}
