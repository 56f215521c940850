/*
 * Feeds a RecyclerView whose first two rows are action entries and whose remaining rows are
 * generated DiyBgAiItem entries. The layout resource ID serves as the view type, so
 * onCreateViewHolder picks the holder class from it. onBindViewHolder binds only when the holder
 * type and the item type agree. onSelect keeps the selection on the chosen item and refreshes only
 * the rows it changed.
 */
package com.quaberia.diy.theme.ai.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.quaberia.diy.theme.ai.vh.BgAiChildActionViewHolder
import com.quaberia.diy.theme.ai.vh.BgAiGenerateChildViewHolder
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem
import com.bralerix.plugin.R

class BgAiGenerateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<Any>()

    /**
     * This is handed to each holder when the holder is created, so it must be set before the list
     * is first laid out; later changes do not reach holders that already exist.
     */
    var onItemClick: ((Any) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    /**
     * Anything that is not a BackgroundActionItem, including an out-of-range position, gets the
     * generated-child layout.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items.getOrNull(position)
        return if (item is BackgroundActionItem) {
            R.layout.item_diy_ai_action_view_holder
        } else {
            R.layout.item_diy_bg_ai_generated_child
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == R.layout.item_diy_ai_action_view_holder) {
            BgAiChildActionViewHolder.create(LayoutInflater.from(parent.context), parent, onItemClick)
        } else {
            BgAiGenerateChildViewHolder.create(
                LayoutInflater.from(parent.context),
                parent, onItemClick
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = items.getOrNull(position)
        when {
            holder is BgAiGenerateChildViewHolder && item is DiyBgAiItem -> {
                holder.bind(item)
            }

            holder is BgAiChildActionViewHolder && item is BackgroundActionItem -> {
                holder.bind(item)
            }
        }
    }

    fun setList(list: List<DiyBgAiItem>) {
        items.clear()
        // The action rows at indexes 0 and 1 shift the passed list by two, so list entry 0 lands
        // at adapter position 2.
        items.add(BackgroundActionItem(0))
        items.add(BackgroundActionItem(1))
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun onSelect(selectItem: DiyBgAiItem) {
        val unselectedIndexes = mutableListOf<Int>()
        val selectedIndexes = mutableListOf<Int>()
        items.forEachIndexed { index, item ->
            when {
                item is DiyBgAiItem -> {
                    // Matching uses equals, so every entry equal to selectItem is selected; if
                    // none matches, the call only clears the old selection.
                    if (item != selectItem) {
                        if (item.isSelect) {
                            unselectedIndexes.add(index)
                            item.isSelect = false
                        }
                    } else {
                        // Matched rows get both flags set and are re-bound even when they were
                        // already selected.
                        item.isSelect = true
                        item.isSelected = true
                        selectedIndexes.add(index)
                    }
                }
            }
        }
        unselectedIndexes.forEach {
            notifyItemChanged(it)
        }
        selectedIndexes.forEach {
            notifyItemChanged(it)
        }
    }
}
