/*
 * The row type comes from each item's viewType. Type 0 gets a bare loading holder and every other
 * type gets a TextArtItemViewHolder. Binding passes the item and the listener given at
 * construction.
 */
package com.bralerix.ui.britenix.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.LoadingItemBinding

/**
 * The britenix feed: one row per item and a loading row while the next page loads.
 */
class BritenixListAdapter(private val listener: OnItemListener?) :
    ListAdapter<BritenixListViewItem, RecyclerView.ViewHolder>(StartupAnimationListener()) {

    interface OnItemListener {
        fun onItemClick(item: BritenixViewItem)
        fun onUnlockClick(item: BritenixViewItem)
        fun onApplyClick(item: BritenixViewItem)
    }

    override fun getItemViewType(position: Int) = getItem(position).viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == BritenixListViewItem.VIEW_TYPE_LOADING) {
            // The loading row has nothing to bind, so an anonymous holder wrapping the inflated
            // layout is enough.
            object : RecyclerView.ViewHolder(
                LoadingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
            ) {}
        } else {
            TextArtItemViewHolder.create(parent)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Loading rows, and any other pairing of holder and item, are left unbound.
        if (holder is BaseBritenixViewHolder && item is BritenixViewItem) {
            holder.bind(item, listener)
        }
    }
}
