package com.bralerix.ui.britenix.list

import androidx.recyclerview.widget.DiffUtil

class StartupAnimationListener : DiffUtil.ItemCallback<BritenixListViewItem>() {
    override fun areItemsTheSame(
        oldItem: BritenixListViewItem, newItem: BritenixListViewItem
    ): Boolean {
        // Britenix items match by key only, so a changed lock state counts as the same row updated.
        return when (oldItem) {
            is BritenixLoadingViewItem -> {
                newItem is BritenixLoadingViewItem
            }

            is BritenixViewItem -> {
                newItem is BritenixViewItem && newItem.key == oldItem.key
            }

            else -> oldItem == newItem
        }
    }

    override fun areContentsTheSame(
        oldItem: BritenixListViewItem, newItem: BritenixListViewItem
    ): Boolean {
        // Relies on data class equality, which covers unlocked and content as well.
        return oldItem == newItem
    }
}
