/*
 * Matches and compares BritenixContentViewItem entries for DiffUtil by equality.
 */
package com.bralerix.ui.britenix.detail

import androidx.recyclerview.widget.DiffUtil

class BritenixDetailDiffCallback : DiffUtil.ItemCallback<BritenixContentViewItem>() {

    /**
     * Identity here is plain equality, so an edited item shows as a removal plus an insertion
     * rather than a change.
     */
    override fun areItemsTheSame(oldItem: BritenixContentViewItem, newItem: BritenixContentViewItem): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: BritenixContentViewItem, newItem: BritenixContentViewItem): Boolean {
        return oldItem == newItem
    }

}
