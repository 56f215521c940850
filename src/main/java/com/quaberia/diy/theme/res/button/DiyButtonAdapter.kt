/*
 * RecyclerView adapter for a mixed list of section titles, button rows and an AI background status
 * row, with the row kind chosen from each Item's runtime class. Callers replace the whole list
 * with setList, then change selection and download-loading state by mutating flags on the
 * DiyButtonItem objects in place and notifying only the affected rows. Clicks on button rows are
 * reported through onItemClick, and clicks on other rows are ignored. notifyDiyBgAiItem pushes
 * progress data into the status row.
 */
package com.quaberia.diy.theme.res.button

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.quaberia.diy.theme.ai.data.DiyBgAiStateItem
import com.quaberia.diy.theme.ai.vh.BgAiHeaderViewHolder
import com.quaberia.diy.theme.res.button.model.ButtonInfo
import com.quaberia.diy.theme.res.button.model.DiyButtonItem
import com.quaberia.diy.theme.res.button.model.DiyButtonTitle
import com.quaberia.diy.theme.res.button.vh.DiyButtonTitleViewHolder
import com.quaberia.diy.theme.res.button.vh.DiyButtonViewHolder
import com.bralerix.data.model.Item

class DiyButtonAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_TITLE = 0
        const val VIEW_TYPE_ITEM = 1
        const val VIEW_TYPE_BG_AI_ITEM = 2
    }

    var onItemClick: ((DiyButtonItem) -> Unit)? = null

    private val inflater = LayoutInflater.from(context)

    private val items = mutableListOf<Item>()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is neither a title nor a status row maps to VIEW_TYPE_ITEM and gets a
        // DiyButtonViewHolder, but onBindViewHolder binds it only if it is a DiyButtonItem.
        return when (items[position]) {
            is DiyButtonTitle -> VIEW_TYPE_TITLE
            is DiyBgAiStateItem -> VIEW_TYPE_BG_AI_ITEM
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TITLE -> DiyButtonTitleViewHolder.create(inflater, parent)

            VIEW_TYPE_BG_AI_ITEM -> BgAiHeaderViewHolder.create(inflater, parent)

            else -> DiyButtonViewHolder.create(inflater, parent)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = items[position]
        when {
            holder is DiyButtonTitleViewHolder && item is DiyButtonTitle -> {
                holder.bind(item)
            }

            holder is DiyButtonViewHolder && item is DiyButtonItem -> {
                holder.bind(item)
            }

            holder is BgAiHeaderViewHolder && item is DiyBgAiStateItem -> {
                holder.bind(item)
            }
        }
        // The listener is set on every bind because holders are recycled. Its closure captures
        // this position's item, so a recycled holder never reports a stale item.
        holder.itemView.setOnClickListener {
            if (item is DiyButtonItem) {
                onItemClick?.invoke(item)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<Item>) {
        items.clear()
        items.addAll(list)
        // The whole list is redrawn with no diffing, because the new list may share nothing with
        // the old one.
        notifyDataSetChanged()
    }

    /**
     * Clears every selection flag, selects each button row whose key matches, and clears loading
     * on all button rows. Only rows whose selection changed are notified. For example, with row 3
     * selected and key matching row 5, rows 3 and 5 are notified. When hasUpdate is false,
     * buttonInfo keeps its old value and info is ignored.
     */
    fun selectItem(key: String, hasUpdate: Boolean = true, info: ButtonInfo?) {
        var olderIndex = mutableListOf<Int>()
        var newIndex = mutableListOf<Int>()
        items.forEachIndexed { index, item ->
            if (item is DiyButtonItem) {
                if (item.hasSelect) {
                    olderIndex.add(index)
                    item.hasSelect = false
                }
                if (item.key == key) {
                    newIndex.add(index)
                    item.hasSelect = true
                    if (hasUpdate) item.buttonInfo = info
                }
                item.hasLoading = false
            }
        }
        olderIndex.forEach {
            if (it >= 0) notifyItemChanged(it)
        }
        newIndex.forEach {
            if (it >= 0) notifyItemChanged(it)
        }
    }

    /**
     * Returns the first selected button row in list order, or null if none is selected.
     */
    fun getSelectButtonItem(): DiyButtonItem? {
        items.forEach {
            if (it is DiyButtonItem) {
                if (it.hasSelect) {
                    return it
                }
            }
        }
        return null
    }

    /**
     * Moves the loading mark to the rows whose key equals btnItem.key, matching by key rather than
     * by identity. Both the old loading rows and the new ones lose their selection.
     */
    fun showDownloadLoading(btnItem: DiyButtonItem) {
        var olderIndex = mutableListOf<Int>()
        var newIndex = mutableListOf<Int>()
        items.forEachIndexed { index, item ->
            if (item is DiyButtonItem) {
                if (item.hasLoading) {
                    olderIndex.add(index)
                    item.hasSelect = false
                    item.hasLoading = false
                }
                if (item.key == btnItem.key) {
                    newIndex.add(index)
                    item.hasSelect = false
                    item.hasLoading = true
                }
            }
        }
        olderIndex.forEach {
            if (it >= 0) notifyItemChanged(it)
        }
        newIndex.forEach {
            if (it >= 0) notifyItemChanged(it)
        }
    }

    /**
     * Only rows that were loading are changed and notified, and they end with neither loading nor
     * selected.
     */
    fun closeAllLoadingItem() {
        var olderIndex = mutableListOf<Int>()
        items.forEachIndexed { index, item ->
            if (item is DiyButtonItem) {
                if (item.hasLoading) {
                    olderIndex.add(index)
                    item.hasSelect = false
                    item.hasLoading = false
                }
            }

        }
        olderIndex.forEach {
            if (it >= 0) notifyItemChanged(it)
        }
    }


    fun notifyDiyBgAiItem(progress: DiyBgAiItem) {
        // An empty list has no status row, so nothing is updated.
        if (items.isEmpty()) return
        var bgAiIndex = -1
        // Every status row receives the same progress object, but only the last one found is
        // notified.
        items.forEachIndexed { index, item ->
            if (item is DiyBgAiStateItem) {
                item.data = progress
                bgAiIndex = index
            }
        }

        if (bgAiIndex != -1) {
            notifyItemChanged(bgAiIndex)
        }
    }

}
