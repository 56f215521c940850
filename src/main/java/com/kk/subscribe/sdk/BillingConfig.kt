/*
 * Settings for Billing; publicKey, application and defaultScope are lateinit, so reading them,
 * toString included, throws until they are assigned.
 */
package com.kk.subscribe.sdk

import android.app.Application
import com.bralerix.plugin.BuildConfig
import kotlinx.coroutines.CoroutineScope

data class BillingConfig(
    var isDebug: Boolean = BuildConfig.DEV,
) {
    lateinit var publicKey: String
    lateinit var application: Application
    lateinit var defaultScope: CoroutineScope

    override fun toString(): String {
        return "BillingConfig(isDebug=$isDebug, publicKey='$publicKey', application=$application, defaultScope=$defaultScope)"
    }
}
