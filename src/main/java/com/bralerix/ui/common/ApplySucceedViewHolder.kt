/*
 * Binds the applied-confirmation row: each bind shows the row and sets its OK button to hide it.
 */
package com.bralerix.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.ApplySucceedItem
import com.bralerix.plugin.databinding.ApplySucceedItemBinding

/** The "applied" row: its OK button closes the row. */
class ApplySucceedViewHolder(private val binding: ApplySucceedItemBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ApplySucceedItem) {
        // A recycled holder may have been hidden by an earlier OK tap, so every bind makes it
        // visible again.
        itemView.isVisible = true
        binding.okTV.setOnClickListener { itemView.isVisible = false }
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup) =
            ApplySucceedViewHolder(ApplySucceedItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }
}
