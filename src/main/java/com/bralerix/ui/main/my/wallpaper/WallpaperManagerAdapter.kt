/*
 * Shows saved wallpapers in an expandable list with one header per non-empty group, grouping each
 * item by its wallpaper's groupIndex. replaceList buckets the items into groupHashMap and rebuilds
 * realGroupIndexList, so that adapter group positions map to indexes in group. Every count, type
 * and bind lookup resolves positions through getRealGroupIndex. Children of the
 * GROUP_POS_AUTO_WALL group use the auto-wallpaper holder and the rest use
 * WallpaperManagerViewHolder. Delete taps go to onDeleteWallpaper and row taps go to onItemClick,
 * both empty hooks for subclasses to override.
 */
package com.bralerix.ui.main.my.wallpaper

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.bralerix.selledor.viewholder.AutoWallpaperManagerViewHolder
import com.bralerix.data.model.wallpaper.Wallpaper
import com.bralerix.data.model.wallpaper.WallpaperManagerItem
import com.bralerix.plugin.R
import com.bralerix.ui.adapter.BaseExpandableItemAdapter
import com.bralerix.ui.adapter.holder.BaseLocalGroupHolder

open class WallpaperManagerAdapter(
    group: Array<String>,
    private val recyclerViewExpandableItemManager: RecyclerViewExpandableItemManager
) : BaseExpandableItemAdapter<BaseLocalGroupHolder, AbstractExpandableItemViewHolder>(group) {
    /**
     * Keyed by the wallpaper's groupIndex; each list keeps the order items had in the list given
     * to replaceList.
     */
    private var groupHashMap: HashMap<Int, List<WallpaperManagerItem>> = hashMapOf()

    init {
        setHasStableIds(true)
    }

    /**
     * Child position comes first; returns null when the group has no entry or childPos is past its
     * end.
     */
    private fun getWallpaper(childPos: Int, groupPos: Int): WallpaperManagerItem? {
        return groupHashMap[getRealGroupIndex(groupPos)]?.getOrNull(childPos)
    }

    /**
     * Clamps the mapped index into 0 until group.size, and positions past realGroupIndexList give
     * 0; e.g. with realGroupIndexList [1, 3] and four groups, position 1 gives 3 and position 5
     * gives 0.
     */
    override fun getRealGroupIndex(groupPos: Int): Int {
        return if (groupPos < realGroupIndexList.size) {
            var index = realGroupIndexList[groupPos]
            if (index >= group.size) {
                index = group.size - 1
            }
            if (index < 0) {
                index = 0
            }
            index
        } else {
            0
        }
    }

    /**
     * Groups with no map entry report zero children.
     */
    override fun getChildCount(groupPosition: Int): Int {
        return groupHashMap[getRealGroupIndex(groupPosition)]?.size ?: 0
    }

    /**
     * The view type is the layout id itself, which onCreateChildViewHolder compares against to
     * pick the holder class.
     */
    override fun getChildItemViewType(groupPosition: Int, childPosition: Int): Int {
        return if (getRealGroupIndex(groupPosition) == Wallpaper.GROUP_POS_AUTO_WALL) {
            R.layout.item_auto_wallpaper_manager
        } else {
            R.layout.manager_wallpaper_item
        }
    }

    /**
     * The auto-wallpaper group lays out in 3 columns and every other group in 2; the Long position
     * is narrowed to Int before mapping.
     */
    fun getSpanCount(groupPosition: Long): Int {
        return if (getRealGroupIndex(groupPosition.toInt()) == Wallpaper.GROUP_POS_AUTO_WALL) 3 else 2
    }

    open fun onItemClick(item: Wallpaper) {}

    open fun onDeleteWallpaper(item: Wallpaper) {}

    @SuppressLint("NotifyDataSetChanged")
    fun replaceList(list: List<WallpaperManagerItem>) {
        // groupBy keeps input order inside each group, e.g. items with groupIndex 2, 0, 2 give {2:
        // [a, c], 0: [b]}.
        val newGroupHashMap = list.groupBy { it.wallpaper.groupIndex }
        groupHashMap = HashMap(newGroupHashMap)
        realGroupIndexList.clear()
        // Only indexes inside group that have items are added, in ascending order, so the example
        // above yields [0, 2]; items with a groupIndex outside group.indices are stored but no
        // position reaches them.
        for (i in group.indices) {
            val items = newGroupHashMap[i]
            if (items?.isNotEmpty() == true) {
                realGroupIndexList.add(i)
            }
        }
        // A full refresh is used because every group position can shift; expandAll then opens all
        // rebuilt groups.
        notifyDataSetChanged()
        recyclerViewExpandableItemManager.expandAll()
    }

    override fun onCreateChildViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AbstractExpandableItemViewHolder {
        return if (viewType == R.layout.item_auto_wallpaper_manager) {
            AutoWallpaperManagerViewHolder.create(parent) {
                onDeleteWallpaper(it)
            }
        } else {
            WallpaperManagerViewHolder.create(parent) {
                onDeleteWallpaper(it)
            }
        }
    }

    override fun onBindChildViewHolder(
        holder: AbstractExpandableItemViewHolder,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {
        // Binding is skipped silently when the position has no item.
        val wallpaper = getWallpaper(childPosition, groupPosition) ?: return
        when (holder) {
            is AutoWallpaperManagerViewHolder -> {
                holder.bind(wallpaper)
            }
            is WallpaperManagerViewHolder -> {
                holder.bind(wallpaper)
            }
        }
        // The listener is set again on each bind so a recycled row reports its current wallpaper.
        holder.itemView.setOnClickListener {
            onItemClick(wallpaper.wallpaper)
        }
    }

    override fun onCheckCanExpandOrCollapseGroup(
        holder: BaseLocalGroupHolder,
        groupPosition: Int,
        x: Int,
        y: Int,
        expand: Boolean
    ): Boolean {
        // Expanding or collapsing is allowed only while the header view is enabled and clickable.
        return holder.itemView.isEnabled && holder.itemView.isClickable
    }

    override fun onBindGroupViewHolder(
        holder: BaseLocalGroupHolder,
        groupPosition: Int,
        viewType: Int
    ) {
        // Header styling is reset on every bind because recycled holders may carry other settings.
        val layoutParams = holder.mContainer.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, 0, 0, 0)
        holder.mIvSync.visibility = View.GONE
        holder.mTvSync.visibility = View.GONE
        holder.mViewDivider.visibility = View.GONE
        holder.mIndicator.visibility = View.VISIBLE
        holder.mContainer.setBackgroundColor(Color.TRANSPARENT)
        holder.mGroupName.setTextColor(holder.mGroupName.resources.getColor(R.color.color_FF333333))
        holder.mLlContainer.setOnClickListener(null)
        // 二级目录字体大小
        holder.mGroupName.textSize = 16f
        super.onBindGroupViewHolder(holder, groupPosition, viewType)
        // Setting the params back after super makes the zeroed margins take effect on the
        // container.
        holder.mContainer.layoutParams = layoutParams
    }

    override fun onBindGroupViewHolder(
        holder: BaseLocalGroupHolder,
        groupPosition: Int,
        viewType: Int,
        payloads: List<Any>?
    ) {
        val groupIndex = getRealGroupIndex(groupPosition)
        getGroupItemViewType(groupPosition)
        // The title is set only when the mapped index is inside group.
        if (group != null && groupIndex < group.size) {
            holder.mGroupName.text = group[groupIndex]
        }
        holder.itemView.isClickable = true
        val expandState = holder.expandStateFlags
        // The indicator changes only when the library marks the state as updated, and its second
        // argument is true only when the expanded state has just changed.
        if (expandState and RecyclerViewExpandableItemManager.STATE_FLAG_IS_UPDATED != 0) {
            val showAction = (expandState and RecyclerViewExpandableItemManager.STATE_FLAG_HAS_EXPANDED_STATE_CHANGED) != 0
            val expanded =
                (expandState and RecyclerViewExpandableItemManager.STATE_FLAG_IS_EXPANDED) != 0
            holder.mIndicator.setExpandedState(expanded, showAction)
        }
    }


    /**
     * All headers share one layout.
     */
    override fun getGroupItemViewType(groupPosition: Int): Int {
        return R.layout.wallpaper_list_group_item
    }

}
