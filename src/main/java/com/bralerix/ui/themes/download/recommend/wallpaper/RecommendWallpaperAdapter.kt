/*
 * Lists wallpapers in WallpaperViewHolder rows, with a trailing LoadingViewItem footer for paged
 * loading. submitList replaces the data and appends a footer. appendItems drops the old footer and
 * adds a page plus a new footer. showItemLoading switches the footer to its loading state. A tap
 * reads the holder's current position and passes every wallpaper in the list to onItemClick, which
 * does nothing unless a subclass overrides it.
 */
package com.bralerix.ui.themes.download.recommend.wallpaper

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingViewItem
import com.bralerix.data.model.WallpaperItem
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.plugin.R
import com.bralerix.ui.main.wallpaper.WallpaperViewHolder
import com.bralerix.ui.themes.download.recommend.BaseNothingAdapter

@SuppressLint("NotifyDataSetChanged")
open class RecommendWallpaperAdapter : BaseNothingAdapter<Item>(R.layout.item_wallpaper_empty) {

    override fun onCreateCustomHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = WallpaperViewHolder.create(parent)
        // The listener is set once per holder, so the position is looked up at click time and not
        // captured here.
        holder.itemView.setOnClickListener {
            onWallpaperClick(holder, this)
        }
        return holder
    }

    override fun onBindCustomHolder(holder: RecyclerView.ViewHolder, position: Int) {
        dataList.getOrNull(position)?.let {
            if (it is WallpaperItem && holder is WallpaperViewHolder) {
                holder.bind(it.wallpaper)
            }
        }
    }

    private fun onWallpaperClick(
        holder: RecyclerView.ViewHolder,
        recommendWallpaperAdapter: RecommendWallpaperAdapter
    ) {
        // bindingAdapterPosition is -1 when the holder has no position, and the range check
        // rejects that.
        val position = holder.bindingAdapterPosition
        if (position >= 0 && position < recommendWallpaperAdapter.dataList.size) {
            val item = recommendWallpaperAdapter.dataList[position]
            if (item is WallpaperItem) {
                // The list passed on holds only wallpapers, never the footer.
                val list = recommendWallpaperAdapter.dataList.filterIsInstance<WallpaperItem>()
                    .map { it.wallpaper }
                recommendWallpaperAdapter.onItemClick(list, item.wallpaper)
            }
        }
    }

    open fun onItemClick(list: List<Wallpaper>, item: Wallpaper) {
    }

    fun submitList(list: List<Item>) {
        if (list.isNotEmpty()) {
            dataList.clear()
            dataList.addAll(list)
            dataList.add(LoadingViewItem(false))
            notifyDataSetChanged()
        }
    }

    fun appendItems(list: List<Item>) {
        // With one footer at the end, for example 10 wallpapers plus a footer, removing it leaves
        // size 10, which is the footer's old index.
        val needRemoveLastItem = dataList.removeAll { it is LoadingViewItem }
        if (needRemoveLastItem) {
            notifyItemRangeRemoved(dataList.size, 1)
        }
        val layoutPosition = dataList.size
        // An empty page adds nothing, so the list is left without a footer.
        if (list.isNotEmpty()) {
            dataList.addAll(list)
            dataList.add(LoadingViewItem(false))
            notifyItemRangeInserted(layoutPosition, list.size + 1)
        }
    }

    fun showItemLoading() {
        val item = dataList.lastOrNull()
        if (item is LoadingViewItem) {
            // The footer is updated only once, so repeated calls do not redraw it again.
            if (item.isLoading) return
            item.isLoading = true
            notifyItemChanged(dataList.lastIndex)
        }
    }
}
