/*
 * Holds the inflated preview item binding so the adapter can reach its views.
 */
package com.bralerix.ui.detail.preview

import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.ItemStickerPreviewResBinding

class StickerPreviewHolder(val binding: ItemStickerPreviewResBinding):
    RecyclerView.ViewHolder(binding.root)
