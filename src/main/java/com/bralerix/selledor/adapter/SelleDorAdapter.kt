/*
 * Adapter for the banner of preview cards, keeping its own copy of the list and forwarding taps to
 * one click callback. Items are found by url, and the loading flag is set on the item itself, so a
 * card shows it on its next bind.
 */
package com.bralerix.selledor.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.selledor.data.SelleDorChildItem
import com.bralerix.selledor.viewholder.AutoWallpaperDetailViewHolder

/** The preview cards of an auto-change wallpaper on the detail screen's banner. */
class SelleDorAdapter : RecyclerView.Adapter<AutoWallpaperDetailViewHolder>() {
    private val items = mutableListOf<SelleDorChildItem>()
    private var onItemClick: ((SelleDorChildItem) -> Unit)? = null

    val realCount: Int
        get() = items.size

    fun setOnItemClick(click: (SelleDorChildItem) -> Unit) {
        onItemClick = click
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<SelleDorChildItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun getItemByPosition(position: Int): SelleDorChildItem? = items.getOrNull(position)

    /**
     * Matches by url rather than identity, so a copy of an item still finds its card; -1 when no
     * url matches.
     */
    fun getPosition(item: SelleDorChildItem): Int = items.indexOfFirst { it.url == item.url }

    /** The first locked card after [current], wrapping round; -1 when none is locked. */
    fun getLockPosition(current: Int): Int {
        // Starts one past current and checks every card once, current last. Example: 4 cards,
        // current 2, only card 1 locked: positions 3, 0, 1 are tried and 1 is returned. An empty
        // list skips the loop.
        for (step in 1..items.size) {
            val position = (current + step) % items.size
            if (items[position].isLocked) return position
        }
        return -1
    }

    fun showLoading(item: SelleDorChildItem) {
        item.isLoading = true
        // Only that card is redrawn; an item not in the list is still flagged, but nothing is
        // redrawn.
        val position = getPosition(item)
        if (position != -1) notifyItemChanged(position)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun hideLoading() {
        // Clears the flag on every item and redraws all, since which cards were loading is not
        // tracked.
        items.forEach { it.isLoading = false }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AutoWallpaperDetailViewHolder.create(parent) { onItemClick?.invoke(it) }

    override fun onBindViewHolder(holder: AutoWallpaperDetailViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size
}
