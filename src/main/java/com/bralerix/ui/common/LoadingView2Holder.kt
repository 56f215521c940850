/*
 * Drives a load-more footer from a LoadingViewItem: the spinner shows while the item is loading
 * and is hidden otherwise.
 */
package com.bralerix.ui.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.LoadMoreViewItemBinding

/** The last row of a paged list: a spinner while the next page loads. */
class LoadingView2Holder(binding: LoadMoreViewItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Found by id once per holder; if the layout lacks this id the result is null and bind changes
     * nothing.
     */
    private val progress = itemView.findViewById<ProgressBar>(R.id.pb_load_more)

    fun bind(item: LoadingViewItem) {
        // INVISIBLE rather than GONE keeps the footer's height, so the list does not jump when
        // loading stops.
        progress?.visibility = if (item.isLoading) View.VISIBLE else View.INVISIBLE
    }

    companion object {
        @JvmStatic
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            LoadingView2Holder(LoadMoreViewItemBinding.inflate(inflater, parent, false))

        @JvmStatic
        fun create(parent: ViewGroup) = create(LayoutInflater.from(parent.context), parent)
    }
}
