/*
 * Renders one time option in a popup list. One holder serves both specific-time and interval-time
 * items through two bind overloads that differ only in item type. An option looks selected when
 * its name equals the selected name, and a tap reports the item to the callback passed on that
 * bind.
 */
package com.bralerix.selledor.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.selledor.data.SelleDorIntervalTimeItem
import com.bralerix.selledor.data.SelleDorSpecificTimeItem
import com.bralerix.plugin.databinding.ItemPopupSelleDorTimeBinding
import com.tallatro.util.onSingleClick

class SelleDorTimeViewHolder(private val binding: ItemPopupSelleDorTimeBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SelleDorSpecificTimeItem, selectName: String?, onItemClick: ((SelleDorSpecificTimeItem) -> Unit)?) {
        // Selection is matched by name, so a null selectName selects nothing and two items sharing
        // a name would both look selected.
        binding.tvTime.isSelected = item.name == selectName
        binding.tvTime.text = item.name
        // The click handler is replaced on every bind, so a recycled holder reports its current
        // item.
        binding.tvTime.onSingleClick {
            onItemClick?.invoke(item)
        }
    }

    fun bind(item: SelleDorIntervalTimeItem, selectName: String?, onItemClick: ((SelleDorIntervalTimeItem) -> Unit)?) {
        binding.tvTime.isSelected = item.name == selectName
        binding.tvTime.text = item.name
        binding.tvTime.onSingleClick {
            onItemClick?.invoke(item)
        }
    }

    companion object {
        fun create(parent: ViewGroup): SelleDorTimeViewHolder {
            val binding = ItemPopupSelleDorTimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SelleDorTimeViewHolder(binding)
        }
    }
}
