/*
 * resType alone chooses both the layout manager and the row holder. A list must therefore take its
 * layout manager from createLayoutManager for the rows to fit it. Every row binds one content text
 * and a tap listener.
 */
package com.bralerix.ui.britenix.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.ItemBritenixDetailGridBinding
import com.bralerix.plugin.databinding.ItemBritenixDetailListBinding
import com.bralerix.ui.britenix.BritenixType

/**
 * The texts of one britenix item: short britenix texts in a two-column grid, text art and quotes
 * one per row. [onItemClick], when given, is told of a tap on any text.
 */
open class BritenixDetailListAdapter(
    private val resType: Int,
    private val onItemClick: (() -> Unit)? = null
) : ListAdapter<BritenixContentViewItem, RecyclerView.ViewHolder>(BritenixDetailDiffCallback()) {

    /**
     * Read on every call from resType, which never changes, so all rows of an adapter share one
     * holder kind.
     */
    private val isGrid get() = resType == BritenixType.BRITENIX.value

    fun createLayoutManager(context: Context): RecyclerView.LayoutManager =
        if (isGrid) GridLayoutManager(context, 2) else LinearLayoutManager(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is not consulted; the holder kind follows isGrid only.
        return if (isGrid) GridItemViewHolder(ItemBritenixDetailGridBinding.inflate(inflater, parent, false))
        else ListItemViewHolder(ItemBritenixDetailListBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = getItem(position).content.content
        when (holder) {
            is GridItemViewHolder -> holder.binding.tvContent.text = text
            is ListItemViewHolder -> holder.binding.tvContent.text = text
        }
        // Set again on every bind, so a recycled row carries this adapter's callback. With no
        // callback, a tap does nothing.
        holder.itemView.setOnClickListener { onItemClick?.invoke() }
    }
}
