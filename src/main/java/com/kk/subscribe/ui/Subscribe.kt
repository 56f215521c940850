/*
 * Tracks whether the user holds an active subscription and publishes it as an in-memory flag, a
 * saved preference and LiveData. init runs on a background scope: it sets up billing with the
 * known subscription SKUs, then collects the repository's billing state. NoSubscription and
 * WithSubscription states write the result directly. Ready loads the product config (remote first,
 * then local, then EMPTY) and combines the per-SKU purchased flows. Every write goes through
 * saveSubscriptionState, which keeps the three outputs in step.
 */
package com.kk.subscribe.ui

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.kk.subscribe.sdk.Billing
import com.kk.subscribe.sdk.BillingConfig
import com.kk.subscribe.sdk.BillingDataSource
import com.kk.subscribe.ui.model.SubscribeConfig
import com.bralerix.plugin.BuildConfig
import com.bralerix.plugin.ad.AdManager
import com.bralerix.plugin.consts.RemoteConfigHelper
import com.tallatro.util.SPUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object Subscribe {
    private const val TAG = "Subscribe"
    private const val PUBLIC_KEY = ""

    private const val KEY_IS_SUBSCRIBED = "key_has_subscribe"

    /**
     * Volatile because coroutines on the Default scope write it while any thread may read it
     * through isSubscribed.
     */
    @Volatile
    private var subscribed = false

    /**
     * Starts false and becomes true on the first save; nothing here resets it, so it shows that
     * billing has reported a state at least once.
     */
    @Volatile
    private var hasSubscribeStateChange = false

    private val gson by lazy { GsonBuilder().create() }

    const val GP_SUBSCRIPTIONS = "https://play.google.com/store/account/subscriptions"

    //现有的订阅 SKUs
    private val knownSubscriptionSKUs = listOf(
        "app_full_sub_weekly",
        "app_full_sub_monthly",
        "app_full_sub_yearly"
    )

    /**
     * SupervisorJob lets one failing child coroutine fail without cancelling the others; the same
     * scope is handed to the billing config.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    //如果想监听视图订阅状态
    private val isChangeSubscribeInternal = MutableLiveData<Boolean>()
    val changeSubscribeObservable: LiveData<Boolean> = isChangeSubscribeInternal

    fun hasSubscribeStateChange(): Boolean = hasSubscribeStateChange

    @JvmStatic
    fun init(application: Application) {
        // Order matters: the observer reads Billing.billingRepository, which initBillingSdk must
        // set up first.
        scope.launch {
            initBillingSdk(application)
            initSubscriptionObserver()
        }
    }

    private fun initBillingSdk(application: Application) {
        Billing.initBilling(
            BillingConfig(false).apply {
                publicKey = PUBLIC_KEY
                this.application = application
                defaultScope = scope
            }
        )

        //SKUs 添加到BillingRepository
        Billing.billingRepository.addSkus(knownSubscriptionSKUs, "subs")
    }

    /**
     * 初始化订阅状态的监听
     */
    private suspend fun initSubscriptionObserver() {
        //这里监听订阅状态在BillingRepository
        Billing.billingRepository
            .billingState
            .collect { state ->
                if (AdManager.isAdLogDebuggable()) {
                    Log.i(TAG, "addSubscriptionObserver: state = $state")
                }
                when (state) {
                    is BillingDataSource.BillingState.Initial -> {
                    }
                    is BillingDataSource.BillingState.NoSubscription -> {
                        saveSubscriptionState(false)
                    }
                    is BillingDataSource.BillingState.WithSubscription -> {
                        saveSubscriptionState(true)
                    }
                    is BillingDataSource.BillingState.Ready -> scope.launch {
                        onBillingReady()
                    }
                }
            }
    }

    private fun observeSubscriptionState(skus: List<String>) {
        scope.launch {
            // Each SKU's purchased flow feeds one slot of the array, so [false, true, false]
            // yields true and any change re-saves the state.
            combine(skus.map { Billing.billingRepository.isPurchased(it) }) { array ->
                if (AdManager.isAdLogDebuggable()) {
                    Log.i(TAG, "observeSubscriptionState: array = ${array.contentToString()}")
                }
                //任一 sku 已订阅即视为已订阅
                array.contains(true)
            }.collect { saveSubscriptionState(it) }
        }
    }

    // region [订阅配置，优先从远程读取，否则从本地加载]

    private suspend fun onBillingReady() {
        val productConfig = getProductConfig()
        // Takes one SKU per configured subscription entry, in config order.
        val subs = productConfig.subs.flatMap { listOf(it.sku) }
        if (AdManager.isAdLogDebuggable()) {
            Log.i(TAG, "onBillingReady: skus = $subs")
        }
        //监听订阅状态的变化，在 BillingRepository 中根据 skus 请求订阅列表状态，刷新订阅状态
        observeSubscriptionState(subs)
    }

    /**
     * Runs on IO because LocalConfigLoader reads the JSON there; a missing file or a bad parse
     * gives null.
     */
    private suspend fun getLocalConfig(): SubscribeConfig? {
        return withContext(Dispatchers.IO) {
            val json = LocalConfigLoader.loadJson()
            json?.let { parseSubscribeJson(it) }
        }
    }

    private suspend fun getRemoteConfig(): SubscribeConfig? {
        val json = RemoteConfigHelper.getString("subs_config")
        // An empty remote value means no remote config, so null makes getProductConfig fall back
        // to the local file.
        if (json.isEmpty()) return null
        return withContext(Dispatchers.Default) {
            parseSubscribeJson(json)
        }
    }

    /**
     * Any Gson error is swallowed and turned into null, so a malformed config falls through to the
     * next source.
     */
    private fun parseSubscribeJson(json: String): SubscribeConfig? {
        return try {
            gson.fromJson(json, SubscribeConfig::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun getProductConfig(): SubscribeConfig {
        val remoteConfig = getRemoteConfig()
        // Precedence: remote, then local, then SubscribeConfig.EMPTY, so callers never get null.
        return remoteConfig ?: getLocalConfig() ?: SubscribeConfig.EMPTY
    }

    // endregion

    fun saveSubscriptionState(newState: Boolean) {
        if (AdManager.isAdLogDebuggable()) {
            Log.i(TAG, "saveSubscriptionState: newState = $newState")
        }
        // The in-memory flag starts false and only this method changes it; the preference is
        // written here but not read back in this object.
        subscribed = newState
        hasSubscribeStateChange = true
        SPUtils.putBoolean(KEY_IS_SUBSCRIBED, newState)
        // postValue because callers run on background coroutines, and setValue would require the
        // main thread.
        isChangeSubscribeInternal.postValue(subscribed)
    }

    fun isSubscribed(): Boolean {
        if (BuildConfig.DEV) {
            Log.i(TAG, "isSubscribed: subscribed = $subscribed")
        }
        return subscribed
    }

    fun refreshSubscribeState() {
        // Without initialized billing there is no repository to refresh, so the request is only
        // logged and dropped.
        if (Billing.hasInitial) {
            scope.launch { Billing.billingRepository.refreshPurchases() }
        } else {
            if (AdManager.isAdLogDebuggable()) {
                Log.e(TAG, "refreshSubscribeState: billing sdk not init")
            }
        }
    }

}
