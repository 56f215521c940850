package com.bralerix.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.NativeAdItem
import com.bralerix.plugin.databinding.NativeAdItemBinding

/** A feed row showing a loaded native ad; without an ad (or while ads are hidden) it is empty. */
class NativeAdViewHolder(private val binding: NativeAdItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: NativeAdItem) {
        val container = binding.adContainer
        container.removeAllViews()
        val ad = item.ad
        val shown = ad != null && item.hasShow && ad.show(container, null)
        container.isVisible = shown
    }

    companion object {
        @JvmStatic
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            NativeAdViewHolder(NativeAdItemBinding.inflate(inflater, parent, false))
    }
}
