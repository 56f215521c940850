/*
 * Defines the two allowed Play product-type strings as constants that StringDef lets lint check at
 * each use site.
 */
package com.kk.subscribe.sdk

import androidx.annotation.StringDef

/**
 * Play product types: "subs" subscriptions, "inapp" one-time products.
 */
@StringDef(ProductType.SUBS, ProductType.INAPP)
@Retention(AnnotationRetention.SOURCE)
annotation class ProductType {
    companion object {
        const val SUBS = "subs"
        const val INAPP = "inapp"
    }
}
