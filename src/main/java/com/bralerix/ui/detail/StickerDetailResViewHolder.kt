package com.bralerix.ui.detail

import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.ItemStickerDetailResBinding

/**
 * 详情页表情图展示视图
 */
class StickerDetailResViewHolder(val binding: ItemStickerDetailResBinding) :
    RecyclerView.ViewHolder(binding.root)
