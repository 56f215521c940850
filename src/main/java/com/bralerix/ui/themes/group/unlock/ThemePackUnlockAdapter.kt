/*
 * Shows a pack's unlockable items in a RecyclerView as three card kinds (wallpaper, keyboard and
 * ZalleRio), choosing the kind from each item's runtime type. The owner replaces the whole data
 * set through list. Each bind reads the item's isSelect flag to pick which of two card variants is
 * visible, and its unlockState to pick which single control row (unlock, loading or apply) appears
 * and on which background. getItemViewType returns a layout id that onCreateViewHolder maps back
 * to a holder class, and onBindViewHolder binds only when holder and item types agree. Row taps go
 * to one shared listener, and getLockedItem lets the owner find the next item whose state is null,
 * 1 or 2.
 */
package com.bralerix.ui.themes.group.unlock

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bralerix.zallerio.CoolFontsManager
import com.bralerix.data.model.pack.ThemePackUnlockZalleRio
import com.bralerix.data.model.pack.ThemePackUnlockItem
import com.bralerix.data.model.pack.ThemePackUnlockKeyboard
import com.bralerix.data.model.pack.ThemePackUnlockWallpaper
import com.bralerix.ext.singleClickListener
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ItemThemePackUnlockZallerioBinding
import com.bralerix.plugin.databinding.ItemThemePackUnlockKeyboardBinding
import com.bralerix.plugin.databinding.ItemThemePackUnlockWallpaperBinding
import com.bralerix.widget.gone
import com.bralerix.widget.show

/**
 * Holds no selection logic of its own: isSelect and unlockState come from the items, so the owner
 * changes them and sets list again to redraw.
 */
class ThemePackUnlockAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read when a tap happens rather than captured at bind time, so a listener set after rows are
     * bound still receives taps; while it is null, taps do nothing.
     */
    private var onItemClickListener: ((ThemePackUnlockItem) -> Unit)? = null
    /**
     * Backing store owned by the adapter; the list setter copies elements into it, so later
     * changes to the caller's own list are not seen until list is set again.
     */
    private val items = mutableListOf<ThemePackUnlockItem>()

    /**
     * The getter hands back the backing list itself, typed as read-only, so a caller holding it
     * sees later replacements rather than a snapshot.
     */
    var list: List<ThemePackUnlockItem>
        get() = items
        set(value) {
            items.clear()
            items.addAll(value)
            // Redraws every row because no per-item diff is computed; this is also the only path
            // by which a changed isSelect or unlockState reaches the screen.
            notifyDataSetChanged()
        }

    /**
     * Runs two linear passes. Example: for A (selected, state 3), B (state 2) and C (null), the
     * first pass finds nothing because A's state is outside null, 1 and 2, so the second pass
     * returns B as the first match in list order. With no match at all, including an empty list,
     * the result is null.
     */
    fun getLockedItem(): ThemePackUnlockItem? {
        // A null state or states 1 and 2 still need unlocking; the selected item is preferred
        val selectedUnlockNeeded = items.find {
            it.isSelect && (it.unlockState == null
                    || it.unlockState == 1
                    || it.unlockState == 2)
        }

        return selectedUnlockNeeded ?: items.find {
            it.unlockState == null
                    || it.unlockState == 1
                    || it.unlockState == 2
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * A layout resource id doubles as the view type, so onCreateViewHolder must switch on the same
     * three ids. An out-of-range position yields null and falls to the ZalleRio layout, as does
     * any item that is neither a wallpaper nor a keyboard.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items.getOrNull(position)) {
            is ThemePackUnlockWallpaper -> R.layout.item_theme_pack_unlock_wallpaper
            is ThemePackUnlockKeyboard -> R.layout.item_theme_pack_unlock_keyboard
            else -> R.layout.item_theme_pack_unlock_zallerio
        }
    }

    /**
     * Each branch needs both the holder and the item to match. When they disagree, no branch runs
     * and that row gets neither bind nor a click listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items.getOrNull(position)
        when {
            holder is ThemePackUnlockWallpaperViewHolder && item is ThemePackUnlockWallpaper -> {
                holder.bind(item)
                // Set again on every bind because holders are recycled across positions; the
                // lambda captures this position's item, so a tap reports the item currently shown.
                holder.itemView.singleClickListener {
                    onItemClickListener?.invoke(item)
                }
            }

            holder is ThemePackUnlockKeyboardViewHolder && item is ThemePackUnlockKeyboard -> {
                holder.bind(item)
                holder.itemView.singleClickListener {
                    onItemClickListener?.invoke(item)
                }
            }

            holder is ThemePackUnlockZalleRioViewHolder && item is ThemePackUnlockZalleRio -> {
                holder.bind(item)
                holder.itemView.singleClickListener {
                    onItemClickListener?.invoke(item)
                }
            }
        }
    }

    /**
     * viewType is the layout id produced by getItemViewType, and any id other than the first two
     * builds a ZalleRio holder. Inflating with attachToRoot false leaves attaching the view to the
     * RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_theme_pack_unlock_wallpaper -> {
                ThemePackUnlockWallpaperViewHolder(
                    ItemThemePackUnlockWallpaperBinding.inflate(inflater, parent, false)
                )
            }

            R.layout.item_theme_pack_unlock_keyboard -> {
                ThemePackUnlockKeyboardViewHolder(
                    ItemThemePackUnlockKeyboardBinding.inflate(inflater, parent, false)
                )
            }

            else -> {
                ThemePackUnlockZalleRioViewHolder(
                    ItemThemePackUnlockZallerioBinding.inflate(inflater, parent, false)
                )
            }
        }
    }

    /**
     * Returns whatever was last passed to setOnItemClick, or null if nothing was.
     */
    fun getOnItemClick(): ((ThemePackUnlockItem) -> Unit)? {
        return onItemClickListener
    }

    fun setOnItemClick(listener: ((ThemePackUnlockItem) -> Unit)?) {
        onItemClickListener = listener
    }

    /**
     * Each holder's layout has two cards, selected and unselected, with parallel views; bind fills
     * only the visible card.
     */
    class ThemePackUnlockWallpaperViewHolder(
        private val binding: ItemThemePackUnlockWallpaperBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * All three holders share this shape: toggle the cards by isSelect, load the preview, hide
         * the three control rows, then show exactly one row by unlockState. Example: isSelect true
         * with state 4 shows cardSelect and llSelectLoading on bg_themepack_unlock_select with the
         * keyboards_downloading text. An unmatched state such as 3 shows llSelectApply.
         */
        fun bind(wallpaper: ThemePackUnlockWallpaper) {
            // Strings are resolved through the root view's resources, so they follow that view's
            // context configuration.
            val resources = binding.root.resources
            if (wallpaper.isSelect) {
                binding.cardSelect.show()
                binding.cardUnSelect.gone()

                // Each entry goes to the lock or home image according to isLockWallpaper. If two
                // entries share a flag, the later load into the same view replaces the earlier
                // one, and a null list requests no image.
                wallpaper.list?.forEach {
                    if (it.isLockWallpaper) {
                        Glide.with(binding.ivSelectLockWall).load(it.imageUri)
                            .into(binding.ivSelectLockWall)
                    } else {
                        Glide.with(binding.ivSelectHomeWall).load(it.imageUri)
                            .into(binding.ivSelectHomeWall)
                    }
                }

                // Hiding all three rows first matters because a recycled holder may still show the
                // row from a previous item; without this, two rows could be visible at once.
                binding.llSelectUnlock.gone()
                binding.llSelectLoading.gone()
                binding.llSelectApply.gone()
                // null and 1 share one branch, and state 2 keeps the lock background while showing
                // the loading text. Only state 4 and the else branch switch to the unlock
                // background.
                when (wallpaper.unlockState) {
                    null, 1 -> {
                        binding.llSelectControl.setBackgroundResource(R.drawable.bg_themepack_lock_select)
                        binding.llSelectUnlock.show()
                    }

                    2 -> {
                        binding.llSelectControl.setBackgroundResource(R.drawable.bg_themepack_lock_select)
                        binding.llSelectLoading.show()
                        binding.progressSelectText.text = resources.getString(R.string.loading)
                    }

                    4 -> {
                        binding.llSelectControl.setBackgroundResource(R.drawable.bg_themepack_unlock_select)
                        binding.llSelectLoading.show()
                        binding.progressSelectText.text = resources.getString(R.string.keyboards_downloading)
                    }

                    else -> {
                        binding.llSelectControl.setBackgroundResource(R.drawable.bg_themepack_unlock_select)
                        binding.llSelectApply.show()
                    }
                }
            } else {
                // Mirrors the selected branch on the UnSelect views, using the unselect
                // backgrounds.
                binding.cardSelect.gone()
                binding.cardUnSelect.show()

                wallpaper.list?.forEach {
                    if (it.isLockWallpaper) {
                        Glide.with(binding.ivUnSelectLockWall).load(it.imageUri)
                            .into(binding.ivUnSelectLockWall)
                    } else {
                        Glide.with(binding.ivUnSelectHomeWall).load(it.imageUri)
                            .into(binding.ivUnSelectHomeWall)
                    }
                }

                binding.llUnSelectUnlock.gone()
                binding.llUnSelectLoading.gone()
                binding.llUnSelectApply.gone()
                when (wallpaper.unlockState) {
                    null, 1 -> {
                        binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_themepack_lock_unselect)
                        binding.llUnSelectUnlock.show()
                    }

                    2 -> {
                        binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_themepack_lock_unselect)
                        binding.llUnSelectLoading.show()
                        binding.progressUnSelectText.text = resources.getString(R.string.loading)
                    }

                    4 -> {
                        binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_themepack_unlock_unselect)
                        binding.llUnSelectLoading.show()
                        binding.progressUnSelectText.text =
                            resources.getString(R.string.keyboards_downloading)
                    }

                    else -> {
                        binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_themepack_unlock_unselect)
                        binding.llUnSelectApply.show()
                    }
                }
            }

            // The title is set on both paths, after the card choice.
            binding.tvTitle.text = resources.getText(R.string.wallpaper)
        }
    }

    class ThemePackUnlockKeyboardViewHolder(
        private val binding: ItemThemePackUnlockKeyboardBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Follows the same flow as the wallpaper holder, but the preview comes from a single
         * previewImg on theme.
         */
        fun bind(theme: ThemePackUnlockKeyboard) {
            val resources = binding.root.resources
            if (theme.isSelect) {
                binding.cardSelect.show()
                binding.cardUnSelect.gone()

                // A null theme or an empty previewImg skips the load entirely.
                theme.theme?.let {
                    if (it.previewImg.isNotEmpty()) {
                        // Each card has its own placeholder, so each variant shows its own image
                        // while loading.
                        Glide.with(binding.imgSelectThemePreview).load(it.previewImg)
                            .placeholder(R.drawable.placeholder_pop_theme_detail_select_preview)
                            .into(binding.imgSelectThemePreview)
                    }
                }

                binding.llSelectUnlock.gone()
                binding.llSelectLoading.gone()
                binding.llSelectApply.gone()
                when (theme.unlockState) {
                    null, 1 -> {
                        binding.llSelectControl.setBackgroundResource(R.drawable.bg_themepack_lock_select)
                        binding.llSelectUnlock.show()
                    }

                    2 -> {
                        binding.llSelectControl.setBackgroundResource(R.drawable.bg_themepack_lock_select)
                        binding.llSelectLoading.show()
                        binding.progressSelectText.text = resources.getString(R.string.loading)
                    }

                    4 -> {
                        binding.llSelectControl.setBackgroundResource(R.drawable.bg_themepack_unlock_select)
                        binding.llSelectLoading.show()
                        binding.progressSelectText.text = resources.getString(R.string.keyboards_downloading)
                    }

                    else -> {
                        binding.llSelectControl.setBackgroundResource(R.drawable.bg_themepack_unlock_select)
                        binding.llSelectApply.show()
                    }
                }
            } else {
                // Mirrors the selected branch on the UnSelect views, with the unselect placeholder
                // and backgrounds.
                binding.cardSelect.gone()
                binding.cardUnSelect.show()

                theme.theme?.let {
                    if (it.previewImg.isNotEmpty()) {
                        Glide.with(binding.imgUnSelectThemePreview).load(it.previewImg)
                            .placeholder(R.drawable.placeholder_pop_theme_detail_unselect_preview)
                            .into(binding.imgUnSelectThemePreview)
                    }
                }

                binding.llUnSelectUnlock.gone()
                binding.llUnSelectLoading.gone()
                binding.llUnSelectApply.gone()
                when (theme.unlockState) {
                    null, 1 -> {
                        binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_themepack_lock_unselect)
                        binding.llUnSelectUnlock.show()
                    }

                    2 -> {
                        binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_themepack_lock_unselect)
                        binding.llUnSelectLoading.show()
                        binding.progressUnSelectText.text = resources.getString(R.string.loading)
                    }

                    4 -> {
                        binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_themepack_unlock_unselect)
                        binding.llUnSelectLoading.show()
                        binding.progressUnSelectText.text =
                            resources.getString(R.string.keyboards_downloading)
                    }

                    else -> {
                        binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_themepack_unlock_unselect)
                        binding.llUnSelectApply.show()
                    }
                }
            }

            binding.tvTitle.text = resources.getText(R.string.keyboard)
        }
    }

    class ThemePackUnlockZalleRioViewHolder(
        private val binding: ItemThemePackUnlockZallerioBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Follows the same flow again, but the card shows text built by CoolFontsManager from
         * preText and zalleRioResource. That text is left untouched when zalleRioResource is null.
         */
        fun bind(zalleRio: ThemePackUnlockZalleRio) {
            val resources = binding.root.resources
            if (zalleRio.isSelect) {
                binding.cardSelect.show()
                binding.cardUnSelect.gone()

                zalleRio.zalleRioResource?.let {
                    binding.tvSelectZalleRio.text = CoolFontsManager.getInstance().getZalleRioString(zalleRio.preText, it)
                }

                binding.llSelectUnlock.gone()
                binding.llSelectLoading.gone()
                binding.llSelectApply.gone()
                when (zalleRio.unlockState) {
                    null, 1 -> {
                        binding.llSelectControl.setBackgroundResource(R.drawable.bg_themepack_lock_select)
                        binding.llSelectUnlock.show()
                    }

                    2 -> {
                        binding.llSelectControl.setBackgroundResource(R.drawable.bg_themepack_lock_select)
                        binding.llSelectLoading.show()
                        binding.progressSelectText.text = resources.getString(R.string.loading)
                    }

                    4 -> {
                        binding.llSelectControl.setBackgroundResource(R.drawable.bg_themepack_unlock_select)
                        binding.llSelectLoading.show()
                        binding.progressSelectText.text = resources.getString(R.string.keyboards_downloading)
                    }

                    // In this holder's selected card, state 8 is drawn like state 4: loading row,
                    // unlock background and keyboards_downloading text.
                    8 -> {
                        binding.llSelectControl.setBackgroundResource(R.drawable.bg_themepack_unlock_select)
                        binding.llSelectLoading.show()
                        binding.progressSelectText.text = resources.getString(R.string.keyboards_downloading)
                    }

                    else -> {
                        binding.llSelectControl.setBackgroundResource(R.drawable.bg_themepack_unlock_select)
                        binding.llSelectApply.show()
                    }
                }
            } else {
                // Mirrors the selected branch on the UnSelect views, using the unselect
                // backgrounds.
                binding.cardSelect.gone()
                binding.cardUnSelect.show()

                zalleRio.zalleRioResource?.let {
                    binding.tvUnSelectZalleRio.text = CoolFontsManager.getInstance().getZalleRioString(zalleRio.preText, it)
                }

                binding.llUnSelectUnlock.gone()
                binding.llUnSelectLoading.gone()
                binding.llUnSelectApply.gone()
                when (zalleRio.unlockState) {
                    null, 1 -> {
                        binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_themepack_lock_unselect)
                        binding.llUnSelectUnlock.show()
                    }

                    2 -> {
                        binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_themepack_lock_unselect)
                        binding.llUnSelectLoading.show()
                        binding.progressUnSelectText.text =
                            resources.getString(R.string.loading)
                    }

                    4 -> {
                        binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_themepack_unlock_unselect)
                        binding.llUnSelectLoading.show()
                        binding.progressUnSelectText.text =
                            resources.getString(R.string.keyboards_downloading)
                    }

                    else -> {
                        binding.llUnSelectControl.setBackgroundResource(R.drawable.bg_themepack_unlock_unselect)
                        binding.llUnSelectApply.show()
                    }
                }
            }

            binding.tvTitle.text = resources.getText(R.string.zallerio)
        }
    }
}
