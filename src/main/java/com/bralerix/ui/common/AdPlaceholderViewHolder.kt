/*
 * Inflates a fixed row that shows no data. Because nothing is bound, a recycled holder looks the
 * same as a new one.
 */
package com.bralerix.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.AdPlaceholderItemBinding

/** An empty row standing in for a list item that has nothing to show. */
class AdPlaceholderViewHolder(binding: AdPlaceholderItemBinding) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        @JvmStatic
        fun create(parent: ViewGroup) = create(LayoutInflater.from(parent.context), parent)

        /**
         * attachToRoot is false because RecyclerView adds the row to the parent itself.
         */
        @JvmStatic
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            AdPlaceholderViewHolder(AdPlaceholderItemBinding.inflate(inflater, parent, false))
    }
}
