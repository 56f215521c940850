/*
 * Holds the inflated binding for a recommend ZalleRio card, so the adapter can set its views
 * directly.
 */
package com.bralerix.ui.themes.download.recommend.zallerio

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.ItemRecommendZallerioBinding

class ZalleRioViewHolder(val binding: ItemRecommendZallerioBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * Inflates with the parent for layout params but with attachToRoot false, because
         * RecyclerView attaches the view itself.
         */
        fun create(parent: ViewGroup): ZalleRioViewHolder {
            return ZalleRioViewHolder(
                ItemRecommendZallerioBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }
}
