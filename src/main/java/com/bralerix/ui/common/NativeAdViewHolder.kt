/*
 * Draws an embedded ad into the row's container. The item form passes the ad only when hasShow is
 * set; the ad form clears the container first.
 */
package com.bralerix.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.NativeAdItem
import com.kk.adpack.cache.EmbeddedAd
import com.bralerix.plugin.databinding.NativeAdItemBinding

/** A feed row showing a loaded native ad; without an ad (or while ads are hidden) it is empty. */
class NativeAdViewHolder(private val binding: NativeAdItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: NativeAdItem) {
        bind(if (item.hasShow) item.ad else null)
    }

    fun bind(ad: EmbeddedAd?) {
        val container = binding.adContainer
        // Old ad views are removed first so a recycled row never keeps the previous position's ad.
        container.removeAllViews()
        // The row is visible only for a non-null ad whose show() returns true; otherwise it is
        // collapsed and empty.
        container.isVisible = ad != null && ad.show(container, null)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup) = create(LayoutInflater.from(parent.context), parent)

        @JvmStatic
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            NativeAdViewHolder(NativeAdItemBinding.inflate(inflater, parent, false))
    }
}
