/*
 * Binds sticker preview images into the banner. Each page loads its element's url into the preview
 * view with a placeholder. Tapping any page invokes the shared listener with no arguments, so the
 * caller can't tell which page was tapped.
 */
package com.bralerix.ui.detail.preview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralerix.data.model.ResStickerElement
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ItemStickerPreviewResBinding
import com.bralerix.ui.banner.adapter.BannerAdapter

//Sticker预览图的适配器
class StickerPreviewAdapter : BannerAdapter<ResStickerElement, RecyclerView.ViewHolder>() {

    /**
     * Set this before pages bind, because each bind captures the value current at that time.
     */
    var listener : (()->Unit)? = null

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemStickerPreviewResBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return StickerPreviewHolder(binding)
    }

    override fun onBindHolder(holder: RecyclerView.ViewHolder, data: ResStickerElement, position: Int, size: Int) {
        if (holder !is StickerPreviewHolder) return
        // Copied into a local, so a later change to the field doesn't reach click handlers that
        // are already set.
        val listener = listener
        data ?: return
        val binding = holder.binding
        Glide.with(binding.ivPreview)
            .load(data.url)
            .placeholder(R.drawable.bg_sticker_pre_placeholder)
            .into(binding.ivPreview)
        binding.root.setOnClickListener {
            listener?.invoke()
        }
    }

}
