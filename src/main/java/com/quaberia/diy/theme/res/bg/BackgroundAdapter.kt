/*
 * Backs a RecyclerView background picker whose rows are titles, action entries, image backgrounds,
 * a loading row, a current-theme entry and a group of AI-generated backgrounds. setList replaces
 * the rows, getItemViewType maps each item class to a view-type constant, onCreateViewHolder
 * builds the matching holder, and onBindViewHolder binds it and wires row taps to onItemClick.
 * Selection and loading state live as flags on the item objects. The selectItem, deselectAll and
 * showDownloadLoading overloads change those flags in place and then notify only the positions
 * they recorded. updateAiStatus keeps the AI group in step with DiyAiHelper.generateItem.
 */
package com.quaberia.diy.theme.res.bg

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.quaberia.diy.theme.ai.DiyAiHelper
import com.quaberia.diy.theme.ai.data.DiyBgAiGroupItem
import com.quaberia.diy.theme.ai.data.DiyBgAiItem
import com.quaberia.diy.theme.ai.vh.BgAiGenerateViewHolder
import com.quaberia.diy.theme.res.bg.model.BackgroundActionItem
import com.quaberia.diy.theme.res.bg.model.BackgroundCurrentThemeItem
import com.quaberia.diy.theme.res.bg.model.BackgroundTitle
import com.quaberia.diy.theme.res.bg.model.DiyBackgroundItem
import com.quaberia.diy.theme.res.bg.vh.BgActionViewHolder
import com.quaberia.diy.theme.res.bg.vh.BgCurrentThemeViewHolder
import com.quaberia.diy.theme.res.bg.vh.BgTitleViewHolder
import com.quaberia.diy.theme.res.bg.vh.BgViewHolder
import com.bralerix.data.model.Item
import com.bralerix.data.model.LoadingItem
import com.bralerix.ui.common.LoadingViewHolder

class BackgroundAdapter(val context: Context) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * getItemViewType and onCreateViewHolder both branch on these values, so a new row kind needs
     * a constant and a branch in each.
     */
    companion object {
        const val VIEW_TYPE_TITLE = 0
        const val VIEW_TYPE_ACTION = 1
        const val VIEW_TYPE_IMAGE = 2
        const val VIEW_TYPE_LOADING = 3
        const val VIEW_TYPE_CURRENT_THEME = 4
        const val VIEW_TYPE_AI_GENERATED = 5

    }

    /**
     * Taps on every row except the AI group row go here; while this is null, taps do nothing.
     */
    var onItemClick: ((Item) -> Unit)? = null
    private val inflater = LayoutInflater.from(context)
    /**
     * Holds the same item objects the caller passed to setList, so the flag changes made below are
     * also visible through the caller's references.
     */
    private val items = mutableListOf<Item>()

    /**
     * Replaces every row and redraws the whole list, since there is no diffing between the old and
     * new lists.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setList(list: List<Item>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Any item class not listed, DiyBackgroundItem included, falls through to the image type and
     * gets a BgViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is BackgroundTitle -> VIEW_TYPE_TITLE
            is BackgroundActionItem -> VIEW_TYPE_ACTION
            is LoadingItem -> VIEW_TYPE_LOADING
            is BackgroundCurrentThemeItem -> VIEW_TYPE_CURRENT_THEME
            is DiyBgAiGroupItem -> VIEW_TYPE_AI_GENERATED
            else -> VIEW_TYPE_IMAGE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TITLE -> BgTitleViewHolder.create(inflater, parent)
            VIEW_TYPE_ACTION -> BgActionViewHolder.create(inflater, parent)
            VIEW_TYPE_LOADING -> LoadingViewHolder.create(parent)
            VIEW_TYPE_CURRENT_THEME -> BgCurrentThemeViewHolder.create(inflater, parent)
            // The AI holder receives whatever onAiListener holds at the moment the holder is
            // created, so the listener should be set before the list is first shown.
            VIEW_TYPE_AI_GENERATED -> BgAiGenerateViewHolder.create(inflater, parent, onAiListener)
            else -> BgViewHolder.create(inflater, parent)
        }
    }

    /**
     * Each branch uses a safe cast, so a mismatched item binds as null instead of throwing;
     * LoadingViewHolder has no branch and is not bound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        when (holder) {
            is BgTitleViewHolder -> holder.bind(item as? BackgroundTitle)
            is BgActionViewHolder -> holder.bind(item as? BackgroundActionItem)
            is BgViewHolder -> holder.bind(item as? DiyBackgroundItem)
            is BgCurrentThemeViewHolder -> holder.bind(item as? BackgroundCurrentThemeItem)
            is BgAiGenerateViewHolder -> holder.bind(item as? DiyBgAiGroupItem)
        }
        // The AI group row gets no row-wide click listener; its interactions go through
        // onAiListener instead.
        if (holder !is BgAiGenerateViewHolder) {
            // The lambda captures the item bound at this moment, and the listener is replaced on
            // each rebind.
            holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
        }
    }

    override fun getItemCount() = items.size

    /**
     * Every DiyBackgroundItem whose resourceURL equals url becomes selected and takes
     * imageLocalPath; all previously selected image and current-theme rows are cleared. hasLoading
     * is written to every image, current-theme and AI child item, but rows whose only change is
     * hasLoading are not notified unless they were selected or are a non-empty AI group.
     */
    fun selectItem(imageLocalPath: String, url: String, hasLoading: Boolean) {
        val updateIndexSet = ArrayList<Int>()
        val selectIndexSet = ArrayList<Int>()
        items.forEachIndexed { index, item ->
            if (item is DiyBackgroundItem) {
                if (item.hasSelect) {
                    updateIndexSet.add(index)
                    item.hasSelect = false
                }
                // If the row that was already selected has the same url, it lands in both index
                // lists and is notified twice.
                if (item.diyContent.resourceURL == url) {
                    selectIndexSet.add(index)
                    item.hasSelect = true
                    item.imageLocalUri = imageLocalPath
                }
                item.hasLoading = hasLoading
            } else if (item is BackgroundCurrentThemeItem) {
                if (item.hasSelect) {
                    updateIndexSet.add(index)
                    item.hasSelect = false
                }
                item.hasLoading = hasLoading
            } else if (item is DiyBgAiGroupItem) {
                if (item.items.isNotEmpty()) {
                    updateIndexSet.add(index)
                    item.items.forEach {
                        it.hasLoading = hasLoading
                        it.select = false
                    }
                }
            }
        }
        // Previously selected rows are redrawn first, then the newly selected ones.
        updateIndexSet.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
        selectIndexSet.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Loading is cleared only on rows that were selected. Each AI group row is notified even when
     * it has no children.
     */
    fun deselectAll() {
        val updateIndexSet = ArrayList<Int>()
        items.forEachIndexed { index, item ->
            if (item is DiyBackgroundItem) {
                if (item.hasSelect) {
                    updateIndexSet.add(index)
                    item.hasSelect = false
                    item.hasLoading = false
                }
            } else if (item is BackgroundCurrentThemeItem) {
                if (item.hasSelect) {
                    updateIndexSet.add(index)
                    item.hasSelect = false
                    item.hasLoading = false
                }
            } else if (item is DiyBgAiGroupItem) {
                updateIndexSet.add(index)
                item.items.forEach {
                    it.select = false
                    it.hasLoading = false
                }
            }
        }

        updateIndexSet.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Reports only a selected image row; a selected current-theme row or AI child gives null here.
     */
    fun getSelectBackgroundItem(): DiyBackgroundItem? {
        return items.find { it is DiyBackgroundItem && it.hasSelect } as? DiyBackgroundItem
    }

    /**
     * Moves the loading indicator between image rows. Any image row that is loading is reset, and
     * the row whose key equals bgItem.key is set to loading and unselected. Matching is by key, so
     * a different instance with the same key still counts, and other row kinds are left alone.
     */
    fun showDownloadLoading(bgItem: DiyBackgroundItem) {
        val updateIndexSet = ArrayList<Int>()
        val selectIndexSet = ArrayList<Int>()
        items.forEachIndexed { index, item ->
            if (item is DiyBackgroundItem) {
                if (item.hasLoading) {
                    updateIndexSet.add(index)
                    item.hasSelect = false
                    item.hasLoading = false
                }
                if (item.key == bgItem.key) {
                    selectIndexSet.add(index)
                    item.hasSelect = false
                    item.hasLoading = true
                }
            }
        }
        updateIndexSet.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
        selectIndexSet.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Scans only DiyBackgroundItem rows, comparing their keys with the current-theme item's key.
     * The current-theme rows themselves are neither changed nor notified.
     */
    fun showDownloadLoading(bgItem: BackgroundCurrentThemeItem) {
        val updateIndexSet = ArrayList<Int>()
        val selectIndexSet = ArrayList<Int>()
        items.forEachIndexed { index, item ->
            if (item is DiyBackgroundItem) {
                if (item.hasLoading) {
                    updateIndexSet.add(index)
                    item.hasSelect = false
                    item.hasLoading = false
                }
                if (item.key == bgItem.key) {
                    selectIndexSet.add(index)
                    item.hasSelect = false
                    item.hasLoading = true
                }
            }
        }
        updateIndexSet.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
        selectIndexSet.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Every child in each AI group is reset, then the child equal to bgItem by == is set to
     * loading. Every AI group row is notified.
     */
    fun showDownloadLoading(bgItem: DiyBgAiItem) {
        val updateIndexSet = ArrayList<Int>()
        items.forEachIndexed { index, item ->
            if (item is DiyBgAiGroupItem) {
                updateIndexSet.add(index)
                item.items.forEach {
                    it.hasLoading = false
                    it.select = false
                    if (it == bgItem) {
                        it.hasLoading = true
                        it.select = false
                    }
                }
            }
        }
        updateIndexSet.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Clears image and current-theme selection and marks the AI child equal to result with both
     * select and selected. This method never clears selected on the other children, so it keeps
     * every child that was ever picked.
     */
    fun selectItem(result: DiyBgAiItem, hasLoading: Boolean) {
        val updateIndexSet = ArrayList<Int>()
        val selectIndexSet = ArrayList<Int>()
        items.forEachIndexed { index, item ->
            if (item is DiyBackgroundItem) {
                if (item.hasSelect) {
                    updateIndexSet.add(index)
                    item.hasSelect = false
                }
                item.hasLoading = hasLoading
            } else if (item is BackgroundCurrentThemeItem) {
                if (item.hasSelect) {
                    updateIndexSet.add(index)
                    item.hasSelect = false
                }
                item.hasLoading = hasLoading
            } else if (item is DiyBgAiGroupItem) {
                if (item.items.isNotEmpty()) {
                    item.items.forEach {
                        it.hasLoading = hasLoading
                        it.select = false
                        if (it == result) {
                            it.select = true
                            it.selected = true
                        }
                    }
                    selectIndexSet.add(index)
                }
            }
        }
        updateIndexSet.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
        selectIndexSet.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Selects the current-theme row whose key matches result.key and copies result.uri into it, so
     * the shown row takes the caller's uri. AI children are unselected, and each non-empty group
     * is notified.
     */
    fun selectItem(result: BackgroundCurrentThemeItem, hasLoading: Boolean) {
        val updateIndexSet = ArrayList<Int>()
        val selectIndexSet = ArrayList<Int>()
        items.forEachIndexed { index, item ->
            if (item is DiyBackgroundItem) {
                if (item.hasSelect) {
                    updateIndexSet.add(index)
                    item.hasSelect = false
                }
                item.hasLoading = hasLoading
            } else if (item is DiyBgAiGroupItem) {
                if (item.items.isNotEmpty()) {
                    item.items.forEach {
                        it.hasLoading = hasLoading
                        it.select = false
                    }
                    updateIndexSet.add(index)
                }
            } else if (item is BackgroundCurrentThemeItem) {
                if (item.hasSelect) {
                    updateIndexSet.add(index)
                    item.hasSelect = false
                }
                if (item.key == result.key) {
                    selectIndexSet.add(index)
                    item.hasSelect = true
                    item.uri = result.uri
                }
                item.hasLoading = hasLoading
            }
        }
        updateIndexSet.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
        selectIndexSet.forEach {
            if (it >= 0) {
                notifyItemChanged(it)
            }
        }
    }

    /**
     * Passed into AI holders when they are created in onCreateViewHolder.
     */
    var onAiListener: BgAiListener? = null

    /**
     * Works only on the first AI group row, and only while DiyAiHelper.generateItem holds a value.
     * If that item is already in the group, it takes the new status and is removed when the status
     * is 4. If it is absent and its own status is not 4, it is appended with its current status,
     * not the status argument. For example, status 2 with an absent item whose status is 1 appends
     * it still at 1.
     */
    fun updateAiStatus(status: Int) {
        val index = items.indexOfFirst {
            it is DiyBgAiGroupItem
        }
        val resultItem = DiyAiHelper.generateItem.value
        if (resultItem != null && index >= 0) {
            // The cast to MutableList only changes the static type, so the group's list must
            // really support add and remove at runtime.
            val groupItem = items[index] as DiyBgAiGroupItem
            val groupItems = groupItem.items
            val findItem = groupItems.firstOrNull {
                it == resultItem
            }
            // status 4 drops the generated item from the group
            if (findItem != null) {
                findItem.status = status
                if (status == 4) {
                    (groupItems as MutableList<DiyBgAiItem>).remove(findItem)
                }
            } else if (resultItem.status != 4) {
                (groupItems as MutableList<DiyBgAiItem>).add(resultItem)
            }
            // The whole group row is redrawn once, whichever branch ran.
            notifyItemChanged(index)
        }
    }
}
