/*
 * Subclasses supply the four views. bind fills them from a BritenixViewItem and wires three click
 * targets, each a BritenixItemClickListener numbered 0 for the row, 1 for add and 2 for added. The
 * companion's static functions forward to the list's listener and do nothing when it is null.
 */
package com.bralerix.ui.britenix.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A britenix row: title, preview text, and the add (unlock) or added (apply) button.
 */
abstract class BaseBritenixViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract val viewTitle: TextView
    abstract val viewPreview: TextView
    abstract val btnAdd: TextView
    abstract val btnAdded: TextView

    fun bind(item: BritenixViewItem, listener: BritenixListAdapter.OnItemListener?) {
        viewTitle.text = item.title
        viewPreview.text = item.preview
        // Exactly one of the two buttons is visible: add while locked, added once unlocked.
        btnAdd.visibility = if (item.unlocked) View.GONE else View.VISIBLE
        btnAdded.visibility = if (item.unlocked) View.VISIBLE else View.GONE
        // Listeners are replaced on every bind, so a recycled holder never reports a previous
        // item.
        itemView.setOnClickListener(BritenixItemClickListener(listener, item, 0))
        btnAdd.setOnClickListener(BritenixItemClickListener(listener, item, 1))
        btnAdded.setOnClickListener(BritenixItemClickListener(listener, item, 2))
    }

    companion object {
        @JvmStatic
        fun onItemClick(listener: BritenixListAdapter.OnItemListener?, item: BritenixViewItem, view: View) {
            listener?.onItemClick(item)
        }

        @JvmStatic
        fun onUnlockClick(listener: BritenixListAdapter.OnItemListener?, item: BritenixViewItem, view: View) {
            listener?.onUnlockClick(item)
        }

        @JvmStatic
        fun onApplyClick(listener: BritenixListAdapter.OnItemListener?, item: BritenixViewItem, view: View) {
            listener?.onApplyClick(item)
        }
    }
}
