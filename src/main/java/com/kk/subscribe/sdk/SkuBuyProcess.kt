/*
 * Models the steps of a purchase flow as sealed data classes that all carry the sku; only Failed
 * adds an error code and message.
 */
package com.kk.subscribe.sdk

/**
 * Steps of a purchase flow started for [sku].
 */
sealed class SkuBuyProcess(open val sku: String) {
    data class Start(override val sku: String) : SkuBuyProcess(sku)

    data class Success(override val sku: String) : SkuBuyProcess(sku)

    data class Canceled(override val sku: String) : SkuBuyProcess(sku)

    data class Failed(override val sku: String, val code: Int, val message: String) : SkuBuyProcess(sku)
}
