/*
 * Wraps one Play BillingClient and exposes SKU details and ownership as per-SKU StateFlows, with
 * SharedFlows for events. initBillingClient must run first. Its setup callback marks the source
 * ready, then queries details for every registered SKU and refreshes purchases, while failed
 * setups and disconnects retry after a doubling delay. Purchase updates and full refreshes both go
 * through processPurchases, which records owned SKUs and emits events; for a full list it also
 * clears SKUs no longer owned and sets billingState. The host's onResume and onDestroy refresh
 * purchases and end the connection.
 */
package com.kk.subscribe.sdk

import android.app.Activity
import android.app.Application
import android.util.Log
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Talks to Play Billing: keeps the details of the registered SKUs and which of them the user owns.
 * A SKU counts as owned only when Play reports it purchased; nothing else marks it.
 */
class BillingDataSource(
    private val application: Application,
    private val defaultScope: CoroutineScope,
    private val publicKey: String
) : PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * What the user's subscriptions are known to be.
     */
    sealed class BillingState {
        /**
         * Held until the first successful setup.
         */
        object Initial : BillingState()
        object Ready : BillingState()
        /**
         * The two subscription states are set only after a full purchase refresh. A disconnect
         * leaves the last one in place.
         */
        object NoSubscription : BillingState()
        object WithSubscription : BillingState()
    }

    /**
     * SKU to product type, in registration order. Only SKUs in this map are ever marked owned, and
     * registering a SKU again overwrites its type.
     */
    private val skuTypes = LinkedHashMap<String, String>()
    /**
     * One flow per SKU, holding null until Play returns that SKU's details. A failed query leaves
     * the previous value.
     */
    private val skuDetails = HashMap<String, MutableStateFlow<SkuDetails?>>()
    private val purchased = HashMap<String, MutableStateFlow<Boolean>>()
    /**
     * The latest PURCHASED Purchase seen for each registered SKU.
     */
    private val purchases = HashMap<String, Purchase>()
    private var client: BillingClient? = null
    /**
     * Starts at the start constant, doubles after each retry up to the max constant, and resets on
     * a successful setup.
     */
    private var reconnectMillis = RECONNECT_TIMER_START_MILLISECONDS

    /**
     * True from a launched purchase flow until onPurchasesUpdated, or until the launch itself
     * fails.
     */
    val billingFlowInProcess = MutableStateFlow(false)
    /**
     * No replay: events emitted while nobody collects are lost, and tryEmit drops events once the
     * 8 extra slots are full with a slow collector.
     */
    val skuBuyProcessState = MutableSharedFlow<SkuBuyProcess>(extraBufferCapacity = 8)
    /**
     * Tracks the connection (initial, ready, disconnected), while billingState below tracks
     * subscription ownership.
     */
    val billingStateFlow = MutableStateFlow(com.kk.subscribe.sdk.BillingState.STATE_INITIAL)
    val billingState = MutableStateFlow<BillingState>(BillingState.Initial)
    /**
     * Each emission lists SKUs recorded for the first time by this object.
     */
    val newPurchases = MutableSharedFlow<List<String>>(extraBufferCapacity = 8)
    val consumedPurchases = MutableSharedFlow<List<String>>(extraBufferCapacity = 8)

    /**
     * Written from billing callbacks and read by callers on other threads.
     */
    @Volatile
    var isBillingReady = false
        private set

    /**
     * getOrPut inside the lock makes exactly one flow per SKU, even under concurrent calls. Asking
     * about any SKU creates its entry.
     */
    private fun detailsFlow(sku: String) = synchronized(skuDetails) { skuDetails.getOrPut(sku) { MutableStateFlow(null) } }

    /**
     * A flow for a SKU that was never registered stays false, because processPurchases ignores
     * such SKUs.
     */
    private fun purchasedFlow(sku: String) = synchronized(purchased) { purchased.getOrPut(sku) { MutableStateFlow(false) } }

    fun initBillingClient() {
        // Calling this again builds a new client and replaces the stored reference.
        val billingClient = BillingClient.newBuilder(application).setListener(this).enablePendingPurchases().build()
        client = billingClient
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        if (Billing.DEBUG) Log.d(LOG_PREFIX, "onBillingSetupFinished: ${result.responseCode} ${result.debugMessage}")
        // Any non-OK setup result schedules another connection attempt instead of marking the
        // source ready.
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            retryConnection()
            return
        }
        reconnectMillis = RECONNECT_TIMER_START_MILLISECONDS
        isBillingReady = true
        billingStateFlow.value = com.kk.subscribe.sdk.BillingState.STATE_READY
        billingState.value = BillingState.Ready
        // Details are queried before purchases in one coroutine, so details are loaded when
        // purchase events go out.
        defaultScope.launch {
            querySkuDetails()
            refreshPurchases()
        }
    }

    override fun onBillingServiceDisconnected() {
        // Marks the source not ready so purchase launches fail fast until setup succeeds again.
        isBillingReady = false
        billingStateFlow.value = com.kk.subscribe.sdk.BillingState.STATE_DISCONNECTED
        retryConnection()
    }

    private fun retryConnection() {
        // The wait is captured before doubling: with a start of S, the retries wait S, 2S, 4S and
        // so on until they reach the max.
        val wait = reconnectMillis
        reconnectMillis = (reconnectMillis * 2).coerceAtMost(RECONNECT_TIMER_MAX_TIME_MILLISECONDS)
        defaultScope.launch {
            delay(wait)
            client?.startConnection(this@BillingDataSource)
        }
    }

    /**
     * Flows are created up front so collectors can subscribe before details arrive. If billing is
     * not ready yet, the setup callback queries these SKUs later.
     */
    fun addSkus(skus: List<String>, @ProductType skuType: String) {
        skus.forEach {
            skuTypes[it] = skuType
            detailsFlow(it)
            purchasedFlow(it)
        }
        // Every registered SKU is queried again, not only the new ones.
        if (isBillingReady) defaultScope.launch { querySkuDetails() }
    }

    private suspend fun querySkuDetails() {
        val billingClient = client ?: return
        // One query per product type: {a: subs, b: inapp, c: subs} sends subs [a, c] and inapp
        // [b].
        skuTypes.entries.groupBy({ it.value }, { it.key }).forEach { (type, skus) ->
            val params = SkuDetailsParams.newBuilder().setSkusList(skus).setType(type).build()
            // Suspends until Play answers. A non-OK response yields an empty list, so no details
            // change.
            val details = suspendCancellableCoroutine<List<SkuDetails>> { cont ->
                billingClient.querySkuDetailsAsync(params) { result, list ->
                    cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) list.orEmpty() else emptyList())
                }
            }
            details.forEach { detailsFlow(it.sku).value = it }
        }
    }

    fun getProductPrice(sku: String): ProductPrice {
        // Returns ProductPrice.EMPTY until details for the SKU have loaded.
        val details = getSkuDetailsForValue(sku) ?: return ProductPrice.EMPTY
        return ProductPrice(sku).apply {
            price = details.price
            priceAmountMicros = details.priceAmountMicros
            priceCurrencyCode = details.priceCurrencyCode
            originalPrice = details.originalPrice
            freeTrialPeriod = details.freeTrialPeriod
        }
    }

    fun isPurchased(sku: String): Flow<Boolean> = purchasedFlow(sku)

    fun canPurchase(sku: String): Flow<Boolean> =
        combine(detailsFlow(sku), purchasedFlow(sku)) { details, owned -> details != null && !owned }

    /**
     * Null for a SKU that no method has created a flow for.
     */
    fun getSkuDetails(sku: String): Flow<SkuDetails?>? = synchronized(skuDetails) { skuDetails[sku] }

    /**
     * skuDetails only ever holds MutableStateFlow, so this reads the current value without
     * collecting.
     */
    fun getSkuDetailsForValue(sku: String): SkuDetails? = getSkuDetails(sku)?.let { (it as MutableStateFlow).value }

    /**
     * Null until a PURCHASED purchase is seen, and again after a full refresh that no longer
     * contains the SKU.
     */
    fun getResultPurchase(sku: String): Purchase? = purchases[sku]

    /**
     * Starts Play's purchase flow for [sku]; the outcome arrives in [onPurchasesUpdated].
     */
    fun launchBillingFlow(activity: Activity, sku: String) {
        val billingClient = client
        val details = getSkuDetailsForValue(sku)
        // Fails at once with ITEM_UNAVAILABLE when there is no client, the client is not ready, or
        // details are not loaded; billingFlowInProcess stays false.
        if (billingClient == null || !isBillingReady || details == null) {
            skuBuyProcessState.tryEmit(
                SkuBuyProcess.Failed(sku, BillingClient.BillingResponseCode.ITEM_UNAVAILABLE, "product not available")
            )
            return
        }
        billingFlowInProcess.value = true
        skuBuyProcessState.tryEmit(SkuBuyProcess.Start(sku))
        // An OK result only means Play's purchase screen opened; the purchase itself arrives
        // through onPurchasesUpdated.
        val result = billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
        if (result.responseCode != BillingClient.BillingResponseCode.OK) {
            billingFlowInProcess.value = false
            skuBuyProcessState.tryEmit(SkuBuyProcess.Failed(sku, result.responseCode, result.debugMessage))
        }
    }

    override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
        // Cleared for every outcome, including a cancel or an error.
        billingFlowInProcess.value = false
        when (result.responseCode) {
            // Non-OK results emit no Failed event and are only logged in debug builds. An OK
            // result with a null list changes nothing.
            BillingClient.BillingResponseCode.OK -> purchases?.let { processPurchases(it, false) }
            else -> if (Billing.DEBUG) Log.d(LOG_PREFIX, "onPurchasesUpdated: ${result.responseCode} ${result.debugMessage}")
        }
    }

    /**
     * Asks Play which SKUs the user owns; false when billing is not ready or Play failed.
     */
    suspend fun refreshPurchases(): Boolean {
        val billingClient = client ?: return false
        var ok = true
        val owned = ArrayList<Purchase>()
        // Both types are queried whatever types are registered. If either query fails, nothing is
        // processed and the previous ownership stays until a later refresh succeeds.
        for (type in listOf(BillingClient.SkuType.SUBS, BillingClient.SkuType.INAPP)) {
            val list = suspendCancellableCoroutine<List<Purchase>?> { cont ->
                billingClient.queryPurchasesAsync(type) { result, list ->
                    cont.resume(if (result.responseCode == BillingClient.BillingResponseCode.OK) list else null)
                }
            }
            if (list == null) ok = false else owned.addAll(list)
        }
        if (ok) processPurchases(owned, true)
        return ok
    }

    /**
     * With isFullList false (live purchase updates) SKUs are only added. With true (a refresh)
     * absent SKUs are revoked and the subscription state is set.
     */
    private fun processPurchases(list: List<Purchase>, isFullList: Boolean) {
        val bought = ArrayList<String>()
        val ownedNow = HashSet<String>()
        // Pending purchases are skipped. One Purchase can cover several SKUs, and unregistered
        // SKUs are ignored.
        list.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach { purchase ->
            purchase.skus.filter { skuTypes.containsKey(it) }.forEach { sku ->
                ownedNow.add(sku)
                // A null from put means the SKU had no stored purchase, so it counts as new.
                // Success is still emitted on every refresh for each owned SKU.
                if (purchases.put(sku, purchase) == null) bought.add(sku)
                purchasedFlow(sku).value = true
                skuBuyProcessState.tryEmit(SkuBuyProcess.Success(sku))
            }
        }
        if (isFullList) {
            // Any registered SKU missing from the full list loses its purchase and reads as not
            // owned.
            skuTypes.keys.filter { it !in ownedNow }.forEach {
                purchases.remove(it)
                purchasedFlow(it).value = false
            }
            // Example: {m: SUBS, c: INAPP} with only c owned gives NoSubscription; owning m gives
            // WithSubscription.
            val hasSubscription = skuTypes.any { (sku, type) -> type == ProductType.SUBS && sku in ownedNow }
            billingState.value = if (hasSubscription) BillingState.WithSubscription else BillingState.NoSubscription
        }
        if (bought.isNotEmpty()) newPurchases.tryEmit(bought)
    }

    fun onCreate() {}

    fun onResume() {
        // Refreshes only when connected and no purchase flow is open, since an open flow reports
        // through onPurchasesUpdated.
        if (isBillingReady && !billingFlowInProcess.value) defaultScope.launch { refreshPurchases() }
    }

    fun onStop() {}

    fun onDestroy() {
        // Ends the connection and blocks new purchase launches. The client reference and the flows
        // are kept.
        client?.endConnection()
        isBillingReady = false
    }
}
