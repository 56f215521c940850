/*
 * Shows or hides the progress row from a state item. The content is visible only while the item
 * carries data, and that data is handed to the header view to draw.
 */
package com.quaberia.diy.theme.ai.vh

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.ItemDiyBgAiHeaderViewHolderBinding
import com.bralerix.widget.gone
import com.bralerix.widget.show
import com.quaberia.diy.theme.ai.data.DiyBgAiStateItem

/** The AI generation progress row at the head of a resource list; hidden while nothing is made. */
class BgAiHeaderViewHolder(private val binding: ItemDiyBgAiHeaderViewHolderBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: DiyBgAiStateItem) {
        val data = item.data
        // No data hides only the inner content, so the holder stays in the list and can show again
        // on a later bind.
        if (data == null) {
            binding.flContent.gone()
        } else {
            binding.flContent.show()
            binding.headerView.refreshItem(data)
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup) =
            BgAiHeaderViewHolder(ItemDiyBgAiHeaderViewHolderBinding.inflate(inflater, parent, false))
    }
}
