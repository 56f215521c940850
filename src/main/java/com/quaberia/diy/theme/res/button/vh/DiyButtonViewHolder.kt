/*
 * Binds a button style tile. Glide loads the thumbnail into the image view, and then the item's
 * flags switch the loading and chosen overlays.
 */
package com.quaberia.diy.theme.res.button.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.ItemDiyButtonViewHolderBinding
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.bumptech.glide.Glide
import com.quaberia.diy.theme.res.button.model.DiyButtonItem

/** A key button style: its thumbnail with the chosen and the downloading marks (loading wins). */
class DiyButtonViewHolder(private val binding: ItemDiyButtonViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DiyButtonItem) {
        Glide.with(binding.ivContent).load(item.thumbUrl).into(binding.ivContent)
        binding.run {
            // Loading wins over selection: with both set, only the spinner and its backdrop show.
            if (item.hasLoading) {
                bgLoading.show(); loadingBar.show(); bgSelected.gone(); ivSelected.gone()
            } else {
                bgLoading.gone(); loadingBar.gone()
                // Every overlay is set on both branches, so a recycled tile drops the marks of its
                // previous item.
                if (item.hasSelect) { bgSelected.show(); ivSelected.show() } else { bgSelected.gone(); ivSelected.gone() }
            }
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            DiyButtonViewHolder(ItemDiyButtonViewHolderBinding.inflate(inflater, parent, false))
    }
}
