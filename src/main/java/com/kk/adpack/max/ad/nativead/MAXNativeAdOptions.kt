/*
 * Supplies the layout ids that a MAX native ad is bound into.
 */
package com.kk.adpack.max.ad.nativead

/**
 * A native style for AppLovin MAX.
 */
interface MAXNativeAdOptions {
    fun adViewBinding(): MAXNativeAdViews
}
