/*
 * Binds a downloadable background tile. Also holds setState, which the current-theme tile uses
 * too, so both tiles show the chosen and loading marks the same way.
 */
package com.quaberia.diy.theme.res.bg.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.ItemDiyImageViewHolderBinding
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.bumptech.glide.Glide
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem

/** A downloadable background: its thumbnail, with the chosen and the downloading marks. */
class BgViewHolder(private val binding: ItemDiyImageViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DiyBackgroundItem?) {
        if (item == null) return
        // Glide ties the load to the image view and replaces any request left over from the tile's
        // previous item.
        Glide.with(binding.ivContent).load(item.thumbUrl).into(binding.ivContent)
        binding.setState(item.hasSelect, item.hasLoading)
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            BgViewHolder(ItemDiyImageViewHolderBinding.inflate(inflater, parent, false))
    }
}

/** Shows the chosen mark or the loading spinner of an image tile; loading wins. */
internal fun ItemDiyImageViewHolderBinding.setState(selected: Boolean, loading: Boolean) {
    // Loading hides the chosen mark even when the tile is selected: selected true with loading
    // true shows only the spinner.
    if (loading) {
        bgLoading.show(); loadingBar.show(); bgSelected.gone(); ivSelected.gone()
    } else {
        bgLoading.gone(); loadingBar.gone()
        if (selected) { bgSelected.show(); ivSelected.show() } else { bgSelected.gone(); ivSelected.gone() }
    }
}
