/*
 * Holds one subscription product with its period, sku, price and active flag; active counts only
 * when it equals 1, and isSelect and periodDays are mutable state left out of equals.
 */
package com.kk.subscribe.ui.model

import androidx.annotation.Keep

import com.bralerix.data.model.Item

@Keep
data class ProductConfig(
    val period: Int,
    val sku: String,
    val price: String,
    val active: Int
) : Item {
    var isSelect: Boolean = false
    var periodDays: Int = -1

    fun isActive(): Boolean {
        return active == ACTIVE
    }

    companion object {
        const val ACTIVE = 1
    }
}
