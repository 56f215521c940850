/*
 * Adapter for the image list of the select sheet. Rows are a head followed by every image: the
 * head is empty when nothing is chosen, one summary card when folded, or one row per chosen image
 * when unfolded. headCount turns an adapter position into an index into items. The chosen set is
 * read from the items' isSelect flags on every access, so flags changed elsewhere take effect on
 * the next notify.
 */
package com.bralerix.selledor.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.plugin.databinding.ItemSelleDorAllChildBinding
import com.bralerix.plugin.databinding.ItemSelleDorPopSelectedBinding
import com.bralerix.selledor.data.SelleDorChildItem
import com.bralerix.selledor.viewholder.SelleDorSelectListener
import com.bralerix.selledor.viewholder.SelleDorUnFoldViewHolder
import com.bumptech.glide.Glide

/**
 * The selection list of the auto-change sheet: folded, one card sums up the chosen images;
 * unfolded, the chosen images come one by one. All images follow, each to pick, drop or unlock.
 */
class SelleDorPopAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = mutableListOf<SelleDorChildItem>()
    private var listener: SelleDorSelectListener? = null
    /**
     * False until onFold(true); setList keeps the current fold state.
     */
    private var unfolded = false

    /**
     * Recomputed on each read by filtering items, so it follows the flags and keeps the order of
     * items.
     */
    private val selected: List<SelleDorChildItem>
        get() = items.filter { it.isSelect }

    /** Rows before the list of all images: the summary card, or each chosen image. */
    private val headCount: Int
        get() = when {
            // Example: 5 images with 2 chosen: folded gives headCount 1 and 6 rows; unfolded gives
            // 2 and 7 rows.
            selected.isEmpty() -> 0
            unfolded -> selected.size
            else -> 1
        }

    fun setListener(listener: SelleDorSelectListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<SelleDorChildItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /** true unfolds the chosen images, false folds them into the summary card. */
    @SuppressLint("NotifyDataSetChanged")
    fun onFold(isFold: Boolean) {
        // Every row is rebound, as the head changes both size and view type.
        unfolded = isFold
        notifyDataSetChanged()
    }

    /**
     * Rows past the head are images; head rows are unfold rows or the summary card by fold state.
     * With nothing chosen headCount is 0, so every row is TYPE_ALL.
     */
    override fun getItemViewType(position: Int): Int = when {
        position >= headCount -> TYPE_ALL
        unfolded -> TYPE_UNFOLD
        else -> TYPE_SELECTED
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_UNFOLD -> SelleDorUnFoldViewHolder.create(parent, listener)
            TYPE_SELECTED -> SelectedHolder(ItemSelleDorPopSelectedBinding.inflate(inflater, parent, false))
            else -> ChildHolder(ItemSelleDorAllChildBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Head rows come first, so their position indexes selected directly; image rows subtract
        // headCount. Example: folded with 1 head row, position 3 binds items[2].
        when (holder) {
            is SelleDorUnFoldViewHolder -> holder.bind(selected[position], position)
            is SelectedHolder -> holder.bind(selected)
            is ChildHolder -> holder.bind(items[position - headCount])
        }
    }

    override fun getItemCount() = headCount + items.size

    private inner class SelectedHolder(private val binding: ItemSelleDorPopSelectedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(chosen: List<SelleDorChildItem>) {
            // Shows up to three chosen images and hides unused slots; the count text gives the
            // full number, and a tap on the card asks the listener to unfold.
            listOf(binding.iv1, binding.iv2, binding.iv3).forEachIndexed { i, view ->
                val item = chosen.getOrNull(i)
                view.isVisible = item != null
                if (item != null) Glide.with(view).load(item.url).into(view)
            }
            binding.tvSelectCount.text = chosen.size.toString()
            binding.root.setOnClickListener { listener?.onFold(true) }
        }
    }

    private inner class ChildHolder(private val binding: ItemSelleDorAllChildBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SelleDorChildItem) {
            Glide.with(binding.ivWall).load(item.url).into(binding.ivWall)
            binding.ivSelect.isVisible = item.isSelect
            // A locked image shows the unlock overlay, or the progress instead while loading;
            // neither shows once unlocked.
            binding.clUnlock.isVisible = item.isLocked && !item.isLoading
            binding.progressLoading.root.isVisible = item.isLocked && item.isLoading
            binding.root.setOnClickListener {
                // Order matters: a loading image ignores taps, and a locked one asks to unlock
                // with click type "select" before selection is considered. Only after that does a
                // tap drop or pick the image.
                when {
                    item.isLoading -> Unit
                    item.isLocked -> listener?.onUnlockClick(item, "select")
                    item.isSelect -> listener?.onUnSelect(item)
                    else -> listener?.onSelect(item)
                }
            }
        }
    }

    private companion object {
        const val TYPE_SELECTED = 0
        const val TYPE_UNFOLD = 1
        const val TYPE_ALL = 2
    }
}
