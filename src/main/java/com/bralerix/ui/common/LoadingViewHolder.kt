/*
 * Creates the end-of-list loading row and binds no data. The two create forms differ only in
 * whether the caller passes the inflater or it comes from the parent's context.
 */
package com.bralerix.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.LoadingItemBinding

/** The loading row at the end of a paged list. */
class LoadingViewHolder(binding: LoadingItemBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup) = create(LayoutInflater.from(parent.context), parent)

        @JvmStatic
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            LoadingViewHolder(LoadingItemBinding.inflate(inflater, parent, false))
    }
}
