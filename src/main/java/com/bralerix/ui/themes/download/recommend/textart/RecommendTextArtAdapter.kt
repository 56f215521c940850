/*
 * Shows recommended text art entries as tiles, each with the entry's preview text and a cycling
 * background. onCreateCustomHolder makes a TextArtViewHolder through create. onBindCustomHolder
 * hands matching items to bind, which also wires tile clicks to itemClick.
 */
package com.bralerix.ui.themes.download.recommend.textart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.Item
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ItemRecommendTextArtBinding
import com.bralerix.ui.britenix.list.BritenixViewItem
import com.bralerix.ui.themes.download.recommend.BaseNothingAdapter
import com.bralerix.ui.themes.download.recommend.RecommendHelper

class RecommendTextArtAdapter(
    val itemClick: (BritenixViewItem) -> Unit
) :
    BaseNothingAdapter<Item>(R.layout.item_recommend_text_art) {

    inner class TextArtViewHolder(val binding: ItemRecommendTextArtBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: BritenixViewItem, position: Int) {
            binding.run {
                // A null preview shows as empty text, so a reused holder does not keep an earlier
                // entry's text.
                tvContent.text = item.preview ?: ""
                root.run {
                    val bgArray = RecommendHelper.bgArray
                    // The background index is position modulo the array size: with four
                    // backgrounds, position 5 uses index 1.
                    setBackgroundResource(bgArray[position % bgArray.size])
                    setOnClickListener {
                        itemClick(item)
                    }
                }
            }
        }
    }

    /**
     * attachToRoot is false because RecyclerView attaches item views itself, while parent still
     * supplies layout params.
     */
    private fun create(parent: ViewGroup): TextArtViewHolder {
        val binding = ItemRecommendTextArtBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TextArtViewHolder(binding)
    }

    override fun onCreateCustomHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return create(parent)
    }

    override fun onBindCustomHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binds only in-range positions holding a BritenixViewItem; anything else leaves the holder
        // unchanged.
        if (holder is TextArtViewHolder && position in dataList.indices) {
            val item = dataList.getOrNull(position)
            if (item is BritenixViewItem) {
                holder.bind(item, position)
            }
        }
    }
}
