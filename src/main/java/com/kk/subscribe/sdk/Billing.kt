/*
 * Holds the process-wide billing setup: initBilling copies the given config into a shared
 * BillingConfig, then the lazy data source and repository are built from it, and the repository
 * starts the billing client. The lazy values read the lateinit config fields the first time they
 * are touched, so billingRepository throws if used before initBilling.
 */
package com.kk.subscribe.sdk

import android.util.Log

object Billing {
    private const val TAG = "Billing/Helper"

    private val mConfig = BillingConfig()
    /**
     * Built once; a later initBilling changes mConfig, but the data source keeps the values it
     * read the first time.
     */
    private val billingDataSourceDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getDataSource()
    }
    private val billingRepositoryDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getRepository()
    }

    var DEBUG = false

    @Volatile
    private var isInitialSdk: Boolean = false

    private fun getDataSource(): BillingDataSource {
        return BillingDataSource(mConfig.application, mConfig.defaultScope, mConfig.publicKey)
    }

    private fun getRepository(): BillingRepository {
        return BillingRepository(billingDataSource)
    }

    private val billingDataSource: BillingDataSource
        get() = billingDataSourceDelegate.value

    val billingRepository: BillingRepository
        get() = billingRepositoryDelegate.value

    val hasInitial get() = isInitialSdk

    fun initBilling(config: BillingConfig) {
        mConfig.let {
            it.isDebug = config.isDebug
            it.publicKey = config.publicKey
            it.application = config.application
            it.defaultScope = config.defaultScope
        }
        DEBUG = config.isDebug
        // Any Throwable from client setup is caught in the repository and arrives here as false.
        isInitialSdk = billingRepository.initBillingSdkClient()
        if (DEBUG) {
            Log.d(TAG, "initBillingConfig: isInitialSdk: $isInitialSdk, mConfig : $mConfig")
        }
    }
}
