/*
 * A mutable price record for one product. Only id is a constructor property, so data-class
 * equality ignores the price fields set afterwards.
 */
package com.kk.subscribe.sdk

import androidx.annotation.Keep
import kotlin.time.Duration

/**
 * 商品价格信息，字段取自 SkuDetails
 */
@Keep
data class ProductPrice(val id: String) {
    companion object {
        /**
         * Because the id of EMPTY is empty, isEmpty is true for it.
         */
        val EMPTY = ProductPrice("")
    }

    var priceAmountMicros = 0L
    var price = ""
    var priceCurrencyCode = ""
    var originalPrice = ""

    /**
     * 试用期，ISO 8601 持续时间格式，如 P7D
     */
    var freeTrialPeriod = ""

    /**
     * 获取订阅服务的试用天数，无试用期或解析失败时返回-1
     */
    val periodDay: Int
        get() {
            if (freeTrialPeriod.isEmpty()) {
                return -1
            }
            // inWholeDays truncates, so "P7D" gives 7 and "PT36H" gives 1; text that cannot be
            // parsed gives -1.
            return Duration.parseIsoStringOrNull(freeTrialPeriod)?.inWholeDays?.toInt() ?: -1
        }

    fun isEmpty() = id.isEmpty() || price.isEmpty()

    override fun toString(): String {
        return "ProductPrice(id='$id', price='$price', priceAmountMicros=$priceAmountMicros, priceCurrencyCode='$priceCurrencyCode', originalPrice='$originalPrice', freeTrialPeriod='$freeTrialPeriod')"
    }
}
