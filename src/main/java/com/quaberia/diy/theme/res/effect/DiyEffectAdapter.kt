/*
 * Adapts a flat list of Item objects for a RecyclerView: DiyBgAiStateItem entries render as a
 * background-AI header, and every other entry goes through DiyEffectViewHolder. Selection and
 * download-loading flags live on the ButtonEffectItem objects themselves. The selectItem,
 * showDownloadLoading and closeAllLoadingItem methods change those flags in one pass over the
 * list, then refresh the affected rows by index. notifyDiyBgAiItem pushes progress into the header
 * item. setList swaps the whole list and redraws every row.
 */
package com.quaberia.diy.theme.res.effect

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.quaberia.diy.theme.ai.data.DiyBgAiStateItem
import com.quaberia.diy.theme.ai.vh.BgAiHeaderViewHolder
import com.quaberia.diy.theme.res.effect.vh.DiyEffectViewHolder
import com.bralerix.data.model.Item

@SuppressLint("NotifyDataSetChanged")
class DiyEffectAdapter(
    context: Context
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_BG_AI_ITEM = 1
    }

    private val inflater = LayoutInflater.from(context)
    /**
     * setList copies element references into this list, so later changes to the caller's list do
     * not reach the adapter, but the flag changes below act on the shared item objects.
     */
    private val items = mutableListOf<Item>()

    /**
     * 回调接口：
     * [ButtonEffectItem] 被点击时触发
     */
    var onItemClick: ((ButtonEffectItem) -> Unit)? = null

    fun setList(list: List<Item>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the first selected ButtonEffectItem in list order, or null when none is selected or
     * the list has no button items.
     */
    fun getSelectButtonItem(): ButtonEffectItem? {
        for (item in items) {
            if (item is ButtonEffectItem && item.isSelect()) {
                return item
            }
        }
        return null
    }

    override fun getItemViewType(position: Int): Int {
        // Only DiyBgAiStateItem gets the header type; every other Item, including ones that are
        // not buttons, maps to VIEW_TYPE_ITEM.
        return when (items[position]) {
            is DiyBgAiStateItem -> VIEW_TYPE_BG_AI_ITEM
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> DiyEffectViewHolder.create(inflater, parent)
            VIEW_TYPE_BG_AI_ITEM -> BgAiHeaderViewHolder.create(inflater, parent)
            else -> DiyEffectViewHolder.create(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is DiyEffectViewHolder -> {
                // A non-button item at a VIEW_TYPE_ITEM position is not bound and gets no click
                // listener.
                if (item is ButtonEffectItem) {
                    holder.bind(item)
                    // The listener is set again on every bind, so a recycled holder reports the
                    // item now at this position. onItemClick is read at click time, so a handler
                    // assigned after binding still fires.
                    holder.itemView.setOnClickListener {
                        onItemClick?.invoke(item)
                    }
                }
            }

            is BgAiHeaderViewHolder -> {
                if (item is DiyBgAiStateItem) {
                    holder.bind(item)
                }
            }
        }
    }

    fun selectItem(key: String) {
       val needRefresh = ArrayList<Int>()
       val newSelectIndex = ArrayList<Int>()
        // For example, with keys A (selected), B and C and key "B", A is deselected and queued and
        // B is selected and queued. Loading is cleared on all three, but only A and B are
        // refreshed. An unknown key leaves nothing selected, and duplicate keys are all selected.
        items.forEachIndexed { index, item ->
            if (item !is ButtonEffectItem) return@forEachIndexed
            if (item.isSelect()) {
                needRefresh.add(index)
                item.setSelect(false)
            }
            if (item.getKey() == key) {
                newSelectIndex.add(index)
                item.setSelect(true)
            }
            item.setLoading(false)
        }
        needRefresh.forEach { index ->
            if (index < 0) {
                return@forEach
            }
            notifyItemChanged(index)
        }
        newSelectIndex.forEach { index ->
            if (index < 0) {
                return@forEach
            }
            notifyItemChanged(index)
        }
    }

    /**
     * An empty list returns at once. Every DiyBgAiStateItem receives the progress, but
     * bgAiItemIndex ends at the last one, so only that row is notified.
     */
    fun notifyDiyBgAiItem(progress: DiyBgAiItem) {
        if (items.isEmpty()) {
            return
        }
        var bgAiItemIndex = -1
        items.forEachIndexed { index, item ->
            if (item is DiyBgAiStateItem) {
                item.data = progress
                bgAiItemIndex = index
            }
        }
        if (bgAiItemIndex != -1) {
            notifyItemChanged(bgAiItemIndex)
        }
    }

    /**
     * Only buttons that are currently loading are deselected and refreshed; all others are left as
     * they are.
     */
    fun closeAllLoadingItem() {
        val needRefresh = ArrayList<Int>()
        items.forEachIndexed { index, item ->
            if (item is ButtonEffectItem) {
                if (!item.isLoading()) {
                    return@forEachIndexed
                }
                needRefresh.add(index)
                item.setSelect(false)
                item.setLoading(false)
            }
        }
        needRefresh.forEach { index ->
            if (index < 0) {
                return@forEach
            }
            notifyItemChanged(index)
        }
    }

    /**
     * First resets and queues every loading button, then marks the button whose key matches
     * btnItem as loading and unselected. The match is by key, so btnItem may be a different
     * object. An already-loading match lands in both lists and ends up loading.
     */
    fun showDownloadLoading(btnItem: ButtonEffectItem) {
        val needRefresh = ArrayList<Int>()
        val showLoadingIndex = ArrayList<Int>()
        items.forEachIndexed { index, item ->
            if (item !is ButtonEffectItem) return@forEachIndexed
            if (item.isLoading()) {
                needRefresh.add(index)
                item.setSelect(false)
                item.setLoading(false)
            }
            if (item.getKey() == btnItem.getKey()) {
                showLoadingIndex.add(index)
                item.setSelect(false)
                item.setLoading(true)
            }
        }
        needRefresh.forEach { index ->
            if (index < 0) {
                return@forEach
            }
            notifyItemChanged(index)
        }
        showLoadingIndex.forEach { index ->
            if (index < 0) {
                return@forEach
            }
            notifyItemChanged(index)
        }
    }
}
