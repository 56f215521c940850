/*
 * Holds the product list; EMPTY is a shared instance with no products.
 */
package com.kk.subscribe.ui.model

import androidx.annotation.Keep

@Keep
data class SubscribeConfig(val subs: List<ProductConfig>) {

    companion object {
        val EMPTY = SubscribeConfig(emptyList())
    }
}
