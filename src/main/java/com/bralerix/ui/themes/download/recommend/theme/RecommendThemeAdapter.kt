/*
 * Shows preview images of ThemeItem entries in ThemeViewHolder rows, loading each preview with
 * Glide and reporting taps through the itemClick callback given at construction. submitList
 * replaces the whole data set and redraws every row. An empty list leaves the current rows as they
 * are.
 */
package com.bralerix.ui.themes.download.recommend.theme

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralerix.data.model.Item
import com.bralerix.data.model.ThemeItem
import com.bralerix.plugin.R
import com.bralerix.ui.themes.download.recommend.BaseNothingAdapter

@SuppressLint("NotifyDataSetChanged")
class RecommendThemeAdapter(val itemClick: (item: ThemeItem) -> Unit) :
    BaseNothingAdapter<Item>(R.layout.item_recommend_theme) {

    override fun onCreateCustomHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ThemeViewHolder.create(parent)
    }

    override fun onBindCustomHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ThemeViewHolder) {
            // Positions outside dataList are skipped, and entries that are not ThemeItem get no
            // image or listener.
            if (position >= 0 && position < dataList.size) {
                val item = dataList[position]
                if (item is ThemeItem) {
                    Glide.with(holder.itemView).load(item.theme.preview)
                        .placeholder(R.drawable.background_recommend_placeholder)
                        .error(R.drawable.placeholder_image_preview)
                        .into(holder.binding.imagePreview)
                    // The listener is set again on every bind, so a recycled holder reports the
                    // item it now shows.
                    holder.binding.imagePreview.setOnClickListener {
                        itemClick.invoke(item)
                    }
                }
            }
        }
    }

    fun submitList(list: List<Item>) {
        if (list.isNotEmpty()) {
            dataList.clear()
            dataList.addAll(list)
            notifyDataSetChanged()
        }
    }

}
