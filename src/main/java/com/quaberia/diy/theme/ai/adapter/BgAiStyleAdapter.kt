/*
 * Shows AI picture-to-picture style options in a RecyclerView with a single view type; setList
 * replaces the whole list and redraws it.
 */
package com.quaberia.diy.theme.ai.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaberia.diy.theme.ai.vh.BgAiStyleViewHolder
import com.bralerix.data.ai.data.AiPicToPicFeatureItem

class BgAiStyleAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<AiPicToPicFeatureItem>()
    /**
     * This is passed into each BgAiStyleViewHolder at creation, so it must be set before any
     * holders are made.
     */
    var onItemClick: ((AiPicToPicFeatureItem) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return BgAiStyleViewHolder.create(LayoutInflater.from(parent.context), parent, onItemClick)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = items.getOrNull(position)
        // A holder of another type, or a position past the end of the list, is left unbound.
        if (holder is BgAiStyleViewHolder && item != null) {
            holder.bind(item)
        }
    }

    fun setList(list: List<AiPicToPicFeatureItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }
}
