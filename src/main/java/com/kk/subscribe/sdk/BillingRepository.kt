/*
 * A thin facade that passes each call to a BillingDataSource and exposes its prices,
 * purchase-state flows and connection state. It also observes a lifecycle owner and relays the
 * create, resume, stop and destroy events to the data source. Billing builds one instance and
 * calls initBillingSdkClient, which turns any setup failure into false instead of throwing.
 */
package com.kk.subscribe.sdk

import android.app.Activity
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow

class BillingRepository(
    private val billingDataSource: BillingDataSource
) : LifecycleEventObserver {

    companion object {
        private const val TAG = "Billing/Repository"
    }

    fun addSkus(skus: List<String>, @ProductType skuType: String) {
        billingDataSource.addSkus(skus, skuType)
    }

    /**
     * @return 获取购买商品价格
     */
    fun getProductPrice(sku: String): ProductPrice {
        return billingDataSource.getProductPrice(sku)
    }

    /**
     * @return 是否已购买
     */
    val billingState get() = billingDataSource.billingState

    fun isPurchased(sku: String): Flow<Boolean> = billingDataSource.isPurchased(sku)

    /**
     * Gives the same result as isPurchased, since both return the data source's isPurchased flow
     * for the sku.
     */
    fun isSkuPurchased(sku: String): Flow<Boolean> {
        return billingDataSource.isPurchased(sku)
    }

    /**
     * @return 是否处于等待购买流程的状态
     */
    fun isBillingFlowInProcess(): Boolean {
        // Reads the flag's current value once; the caller gets a snapshot, not updates.
        return billingDataSource.billingFlowInProcess.value
    }

    /**
     * @return 是否可以购买商品
     */
    fun canPurchase(sku: String): Flow<Boolean> {
        return billingDataSource.canPurchase(sku)
    }

    /**
     * 启动支付流程，会弹出支付界面
     */
    fun buySku(activity: Activity, sku: String) {
        billingDataSource.launchBillingFlow(activity, sku)
    }

    /**
     * @return 获取购买流程状态
     */
    fun getSkuBuyProcessState(): Flow<SkuBuyProcess> {
        return billingDataSource.skuBuyProcessState
    }

    /**
     * 获取商品详情 SkuDetails 的 Flow，可能为null
     */
    fun getSkuDetails(sku: String): Flow<SkuDetails?>? {
        // The result can be null in two ways: no flow is returned at all, or the returned flow
        // emits null.
        return billingDataSource.getSkuDetails(sku)
    }

    /**
     * 获取已购买商品的收据 Purchase，可能为null
     */
    fun getResultPurchase(sku: String): Purchase? {
        return billingDataSource.getResultPurchase(sku)
    }

    /**
     * @return 账单服务的连接状态
     */
    fun getBillingState(): Flow<Int> {
        return billingDataSource.billingStateFlow
    }

    fun newPurchases(): SharedFlow<List<String>> = billingDataSource.newPurchases

    fun consumedPurchases(): SharedFlow<List<String>> = billingDataSource.consumedPurchases

    /**
     * 外部使用，刷新购买状态 Purchase；账单服务未就绪时返回 false
     */
    suspend fun refreshPurchases(): Boolean {
        // Checks readiness first, so a client that is not ready answers false at once instead of
        // querying.
        return if (billingDataSource.isBillingReady) {
            billingDataSource.refreshPurchases()
        } else {
            false
        }
    }

    fun getSkuDetailsForValue(sku: String): SkuDetails? {
        return billingDataSource.getSkuDetailsForValue(sku)
    }

    internal fun initBillingSdkClient(): Boolean {
        // Catches Throwable rather than only Exception, so even errors during client setup become
        // false; the message is logged only in debug mode.
        return try {
            billingDataSource.initBillingClient()
            true
        } catch (t: Throwable) {
            if (Billing.DEBUG) {
                Log.d(TAG, "initBillingSdkClient: t = ${t.message}")
            }
            false
        }
    }

    /**
     * 将生命周期事件转发给 billingDataSource
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Billing.DEBUG) {
            Log.i(TAG, "onStateChanged: source = $source , event = $event")
        }
        // ON_START, ON_PAUSE and ON_ANY fall through to the else branch and do nothing.
        when (event) {
            Lifecycle.Event.ON_CREATE -> billingDataSource.onCreate()
            Lifecycle.Event.ON_RESUME -> billingDataSource.onResume()
            Lifecycle.Event.ON_STOP -> billingDataSource.onStop()
            Lifecycle.Event.ON_DESTROY -> billingDataSource.onDestroy()
            else -> Unit
        }
    }
}
