/*
 * Keeps its own list of unlock items and uses one holder type for every row, with each holder
 * sharing the click listener. setData replaces the list wholesale. The two state methods then flip
 * flags on the held items of one type and redraw only those rows.
 */
package com.quaberia.diy.theme.complete

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaberia.diy.theme.complete.model.DiyUnlockItem
import com.quaberia.diy.theme.complete.vh.DiyUnlockViewHolder

/** The locked resources of a made theme, each with its own unlock button. */
class DiyUnlockListAdapter(
    context: Context,
    private val listener: OnUnlockItemClickListener,
) : RecyclerView.Adapter<DiyUnlockViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val items = mutableListOf<DiyUnlockItem>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<DiyUnlockItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** Shows the ad-loading state on the items of [type]. */
    fun showAdLoading(type: Int) {
        // Every item of the type is flagged and redrawn. A type with no item changes nothing.
        items.forEachIndexed { index, item ->
            if (item.type == type) {
                item.hasLoading = true
                notifyItemChanged(index)
            }
        }
    }

    /** Ends loading on the items of [type]; they become unlocked when [unlocked]. */
    fun setUnlockItemState(type: Int, unlocked: Boolean) {
        items.forEachIndexed { index, item ->
            if (item.type == type) {
                item.hasLoading = false
                // A failed unlock only ends loading, and the item stays locked.
                if (unlocked) item.hasUnlocked = true
                notifyItemChanged(index)
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DiyUnlockViewHolder.create(inflater, parent, listener)

    override fun onBindViewHolder(holder: DiyUnlockViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
