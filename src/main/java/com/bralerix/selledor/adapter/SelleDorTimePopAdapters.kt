/*
 * Two adapters for the popup lists of change times of day and change intervals. Each keeps its own
 * copy of the items and the name of the current setting, and binds every row through
 * SelleDorTimeViewHolder with that name and the click callback. The holder draws the selected
 * look. Selection is by name, not position, so the list and the name are set together through
 * setList.
 */
package com.bralerix.selledor.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.selledor.data.SelleDorIntervalTimeItem
import com.bralerix.selledor.data.SelleDorSpecificTimeItem
import com.bralerix.selledor.viewholder.SelleDorTimeViewHolder

/** The popup list of change times of day; the item named like the current setting shows selected. */
class SelleDorSpecificPopAdapter : RecyclerView.Adapter<SelleDorTimeViewHolder>() {
    private val items = mutableListOf<SelleDorSpecificTimeItem>()
    /**
     * Compared with each item's name; null matches no item, since names are never null.
     */
    private var selectName: String? = null
    private var onItemClick: ((SelleDorSpecificTimeItem) -> Unit)? = null

    /** Position of the selected item, -1 when the current name is not in the list. */
    val selectPos: Int
        get() = items.indexOfFirst { it.name == selectName }

    fun setOnItemClick(click: (SelleDorSpecificTimeItem) -> Unit) {
        onItemClick = click
    }

    /**
     * Replaces the list and the selected name in one step and rebinds every row, as the selected
     * row may move.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<SelleDorSpecificTimeItem>, selectName: String?) {
        items.clear()
        items.addAll(list)
        this.selectName = selectName
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SelleDorTimeViewHolder.create(parent)

    override fun onBindViewHolder(holder: SelleDorTimeViewHolder, position: Int) =
        holder.bind(items[position], selectName, onItemClick)

    override fun getItemCount() = items.size
}

/** The popup list of change intervals. */
class SelleDorIntervalPopAdapter : RecyclerView.Adapter<SelleDorTimeViewHolder>() {
    private val items = mutableListOf<SelleDorIntervalTimeItem>()
    private var selectName: String? = null
    private var onItemClick: ((SelleDorIntervalTimeItem) -> Unit)? = null

    /**
     * Same lookup as the time-of-day list: -1 when the current name is not among the offered
     * items.
     */
    val selectPos: Int
        get() = items.indexOfFirst { it.name == selectName }

    fun setOnItemClick(click: (SelleDorIntervalTimeItem) -> Unit) {
        onItemClick = click
    }

    /**
     * As in the time-of-day list, the name and the list change together and all rows redraw.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<SelleDorIntervalTimeItem>, selectName: String?) {
        items.clear()
        items.addAll(list)
        this.selectName = selectName
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SelleDorTimeViewHolder.create(parent)

    override fun onBindViewHolder(holder: SelleDorTimeViewHolder, position: Int) =
        holder.bind(items[position], selectName, onItemClick)

    override fun getItemCount() = items.size
}
