/*
 * Shows a mixed list of sound rows and an AI-state header row in a RecyclerView, picking the row
 * layout from each item's runtime type. setList replaces the whole list. The other public methods
 * change the selection and downloading flags on the Sound objects held by the items, then redraw
 * only the rows they touched. Those flags are the adapter's selection and loading state. Clicks on
 * sound rows go to onItemClick.
 */
package com.quaberia.diy.theme.res.sound

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.kika.kikaguide.moduleBussiness.sound.model.Sound
import com.quaberia.diy.theme.ai.data.DiyBgAiStateItem
import com.quaberia.diy.theme.ai.vh.BgAiHeaderViewHolder
import com.quaberia.diy.theme.res.sound.model.DiySoundItem
import com.quaberia.diy.theme.res.sound.vh.DiySoundViewHolder
import com.bralerix.data.model.Item

@SuppressLint("NotifyDataSetChanged")
class DiySoundAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    private val items: MutableList<Item> = mutableListOf()
    /**
     * Set by the caller. While it is null, clicks on sound rows do nothing.
     */
    var onItemClick: ((item: DiySoundItem) -> Unit)? = null

    override fun getItemViewType(position: Int): Int {
        // Only DiyBgAiStateItem gets the header type. Any other Item gets VIEW_TYPE_ITEM.
        return when (items[position]) {
            is DiyBgAiStateItem -> VIEW_TYPE_BG_AI_ITEM
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_BG_AI_ITEM -> BgAiHeaderViewHolder.create(inflater, parent)
            else -> DiySoundViewHolder.create(inflater, parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // Both the holder and the item are type-checked. An Item that is neither kind gets a sound
        // holder but is never bound.
        if (holder is DiySoundViewHolder && item is DiySoundItem) {
            holder.bind(item)
            // The listener is set again on every bind, so it captures the item now at this
            // position, not one from an earlier bind of a recycled holder.
            holder.itemView.setOnClickListener {
                onItemClick?.invoke(item)
            }
        } else if (holder is BgAiHeaderViewHolder && item is DiyBgAiStateItem) {
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int = items.size

    fun setList(list: List<Item>) {
        items.clear()
        // Copies the caller's elements into the adapter's own list. The Sound objects are still
        // shared, so flag changes made here are visible to the caller.
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Clears every downloading row, then marks rows whose sound name matches as downloading and
     * unselected. For example, with row 2 downloading and row 5 matching, rows 2 and 5 are
     * redrawn. A row that is both is notified twice and ends up downloading, because the name
     * check runs second.
     */
    fun showDownloadLoading(soundItem: Sound) {
        val cancelList = mutableListOf<Int>()
        val loadingList = mutableListOf<Int>()
        items.forEachIndexed { index, item ->
            if (item is DiySoundItem) {
                val sound = item.sound
                if (sound.isDownloading) {
                    cancelList.add(index)
                    sound.setSelect(false)
                    sound.isDownloading = false
                }
                if (sound.name == soundItem.name) {
                    loadingList.add(index)
                    sound.setSelect(false)
                    sound.isDownloading = true
                }
            }
        }
        cancelList.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
        loadingList.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Stops the loading state on every downloading row and unselects those rows. Rows that are not
     * downloading are left unchanged.
     */
    fun closeAllLoadingItem() {
        val cancelList = mutableListOf<Int>()
        items.forEachIndexed { index, item ->
            if (item is DiySoundItem) {
                val sound = item.sound
                if (sound.isDownloading) {
                    cancelList.add(index)
                    sound.setSelect(false)
                    sound.isDownloading = false
                }
            }
        }
        cancelList.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Moves the selection to the rows named `name` and clears the downloading flag on every sound
     * row. Only rows whose selection was cleared or set are redrawn.
     */
    fun selectItem(name: String) {
        val cancelList = mutableListOf<Int>()
        val selectList = mutableListOf<Int>()
        items.forEachIndexed { index, item ->
            if (item is DiySoundItem) {
                val sound = item.sound
                if (sound.isSelect) {
                    cancelList.add(index)
                    sound.setSelect(false)
                }
                if (sound.name == name) {
                    selectList.add(index)
                    sound.setSelect(true)
                }
                sound.isDownloading = false
            }
        }
        cancelList.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
        selectList.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Returns the first selected sound row, or null when none is selected.
     */
    fun getSelectButtonItem(): DiySoundItem? {
        val selection = items.firstOrNull { it is DiySoundItem && it.sound.isSelect }
        if (selection is DiySoundItem) {
            return selection
        } else {
            return null
        }
    }

    companion object {
        const val VIEW_TYPE_ITEM = 0
        const val VIEW_TYPE_BG_AI_ITEM = 1
    }
}
