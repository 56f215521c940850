/*
 * Shows a recommendation grid made of theme cards, native ads and ad placeholders. Each view type
 * is the layout resource of the row, so getItemViewType and onCreateViewHolder agree on one value
 * per kind. Clicks on theme cards go to onItemClickListener. setList replaces the whole list and
 * redraws every row.
 */
package com.bralerix.ui.themes.detail.style2

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.Item
import com.bralerix.data.model.NativeAdItem
import com.bralerix.data.model.ThemePageItem
import com.bralerix.plugin.R
import com.bralerix.ui.common.AdPlaceholderViewHolder
import com.bralerix.ui.common.NativeAdViewHolder
import com.bralerix.ui.themes.vh.ThemeItemViewHolder

class ThemeRecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<Item>()

    override fun getItemCount() = items.size

    /**
     * The layout ID is the view type. Any item that is neither an ad nor a theme gets the
     * placeholder layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is NativeAdItem -> R.layout.native_ad_item
            is ThemePageItem -> R.layout.more_apps_item_no_title
            else -> R.layout.ad_placeholder_item
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.native_ad_item -> NativeAdViewHolder.create(parent)
            // The lambda reads onItemClickListener when a click happens, so a listener set after
            // the holders are built still receives clicks.
            R.layout.more_apps_item_no_title -> ThemeItemViewHolder.apply(parent) {
                onItemClickListener?.invoke(it)
            }
            else -> AdPlaceholderViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item: Item = items[position]

        // Placeholder holders are never bound, and an ad holder paired with a non-ad item is left
        // as it is.
        if (holder is ThemeItemViewHolder && item is ThemePageItem) {
            holder.bind(item)
            return
        }

        if (holder is NativeAdViewHolder) {
            if (item is NativeAdItem) {
                holder.bind(item.ad)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<Item>) {
        // The elements are copied into the adapter's own list, so later changes to the caller's
        // list do not reach the adapter.
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    var onItemClickListener: ((ThemePageItem) -> Unit)? = null
}
