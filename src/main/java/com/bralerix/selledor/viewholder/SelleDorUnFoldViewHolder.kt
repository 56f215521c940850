/*
 * Shows one wallpaper in the unfolded list and forwards taps to an optional
 * SelleDorSelectListener. Only the row at position 0 shows the fold control, which calls
 * onFold(false). A tap anywhere on the row calls onUnSelect with that row's item.
 */
package com.bralerix.selledor.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralerix.selledor.data.SelleDorChildItem
import com.bralerix.plugin.databinding.ItemSelleDorUnflodBinding

class SelleDorUnFoldViewHolder(
    private val binding: ItemSelleDorUnflodBinding,
    private val listener: SelleDorSelectListener?
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SelleDorChildItem, position: Int) {
        Glide.with(binding.ivWall)
            .load(item.url)
            .into(binding.ivWall)

        // The position comes from the caller, so the fold control appears only when the adapter
        // passes 0 for the first row.
        binding.tvUnFold.isVisible = position == 0
        // Both listeners use safe calls, so a holder created with a null listener ignores taps.
        binding.tvUnFold.setOnClickListener {
            listener?.onFold(false)
        }
        binding.root.setOnClickListener {
            listener?.onUnSelect(item)
        }

    }

    companion object {
        fun create(parent: ViewGroup, listener: SelleDorSelectListener?): SelleDorUnFoldViewHolder {
            val binding = ItemSelleDorUnflodBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SelleDorUnFoldViewHolder(binding, listener)
        }
    }
}
