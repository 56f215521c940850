/*
 * Binds one item of an auto-wallpaper detail list. It loads the item's image with Glide, then uses
 * the item's locked and loading flags to show nothing, an unlock panel or a loading indicator.
 * Tapping the card turns a visible unlock panel into the loading state right away, then reports
 * the item to the optional callback.
 */
package com.bralerix.selledor.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralerix.selledor.data.SelleDorChildItem
import com.bralerix.data.model.wallpaper.isLocked
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ItemAutoWallpaperDetailBinding
import com.bralerix.widget.gone
import com.tallatro.util.onSingleClick

class AutoWallpaperDetailViewHolder(
    private val binding: ItemAutoWallpaperDetailBinding,
    private val onItemClick: ((SelleDorChildItem) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SelleDorChildItem) {
        Glide.with(itemView.context)
            .load(item.url)
            .placeholder(R.drawable.bg_auto_wall_placehoder)
            .into(binding.previewIV)

        // There are three states: locked and loading shows only the indicator, locked and idle
        // shows only the unlock panel, and unlocked hides both. Every branch sets both views
        // because a recycled holder may still show the previous item's state.
        if (item.isLocked) {
            if (item.isLoading) {
                binding.clUnlock.isVisible = false
                binding.progressLoading.root.isVisible = true
                binding.progressLoading.progressText.text = itemView.context.getString(R.string.loading)
            } else {
                binding.progressLoading.root.isVisible = false
                binding.clUnlock.isVisible = true
            }
        } else {
            binding.progressLoading.root.isVisible = false
            binding.clUnlock.isVisible = false
        }

        // The listener is replaced on every bind, so it captures the current item. The visibility
        // check runs at click time, so a tap on a locked, idle item flips it to loading before the
        // callback runs. Any other tap only runs the callback.
        binding.cardRoot.onSingleClick { view ->
            if (binding.clUnlock.isVisible) {
                binding.clUnlock.gone()
                binding.progressLoading.root.isVisible = true
                binding.progressLoading.progressText.text = view.context.getString(R.string.loading)
            }
            onItemClick?.invoke(item)
        }
    }

    companion object {
        fun create(parent: ViewGroup, onItemClick: ((SelleDorChildItem) -> Unit)? = null): AutoWallpaperDetailViewHolder {
            // The view is not attached to the parent because RecyclerView attaches item views
            // itself.
            val binding = ItemAutoWallpaperDetailBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return AutoWallpaperDetailViewHolder(binding, onItemClick)
        }
    }
}
