/*
 * Binds the head row of the hot feed and turns its taps into ThemeTopListener calls. The four
 * fixed cards get their listeners once, in init, and onViewClick tells them apart by view id. bind
 * refreshes the keyboard preview, the banner list and the two large theme cards from a
 * ThemeTopItem. The page must forward visibility or onResume and onPause so the keyboard preview
 * runs only while the head is shown.
 */
package com.bralerix.ui.themes.vh

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.bralerix.data.model.ThemePageItem
import com.bralerix.data.model.ThemeTopItem
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.ItemThemeTopBinding
import com.bralerix.ui.main.home2.adapter.HomeBannerAdapter
import com.bralerix.ui.main.home2.data.HomeBannerItem
import com.bumptech.glide.Glide

/**
 * The head of the hot theme feed: the keyboard in its current theme (tap: apply the keyboard), the
 * banner slideshow, the make-your-own cards and the first two themes as large cards.
 */
class ThemeTopViewHolder(
    private val binding: ItemThemeTopBinding,
    private val listener: ThemeTopListener?
) : RecyclerView.ViewHolder(binding.root) {

    private val bannerAdapter = HomeBannerAdapter().apply {
        // Banner taps go through the companion handler, so a null listener ignores them.
        onItemClick = { onBannerItemClick(this@ThemeTopViewHolder, it) }
    }

    init {
        binding.bannerView.setAdapter(bannerAdapter)
        // These cards do not depend on the item, so they are wired once here rather than on each
        // bind.
        for (view in listOf(binding.flKeyboard, binding.KeyboardContainer, binding.flDiy, binding.cardDiyAi)) {
            view.setOnClickListener { onViewClick(this, it) }
        }
    }

    fun bind(item: ThemeTopItem) {
        binding.KeyboardContainer.set(itemView.context.packageName)
        // A null config gives an empty list. The banner is then hidden, and the adapter still gets
        // the empty list, so old banners do not linger.
        val banners = item.config?.bannerList.orEmpty()
        binding.bannerView.isVisible = banners.isNotEmpty()
        bannerAdapter.setList(banners)
        // With only one theme, the second card is hidden. With none, both are.
        bindTheme(item.themes.getOrNull(0), binding.cardTheme1, binding.previewIV1)
        bindTheme(item.themes.getOrNull(1), binding.cardTheme2, binding.previewIV2)
    }

    private fun bindTheme(theme: ThemePageItem?, card: View, preview: android.widget.ImageView) {
        // Visibility is set before the early return, so a recycled holder hides a card whose theme
        // is gone.
        card.isVisible = theme != null
        theme ?: return
        val page = theme.pageItem
        // Same choice as in the grid: a non-empty thumbUrlGif, otherwise thumbUrl.
        Glide.with(preview).load(if (page.thumbUrlGif.isNullOrEmpty()) page.thumbUrl else page.thumbUrlGif).into(preview)
        preview.contentDescription = page.title
        // Both the card and its picture get fresh listeners on every bind, so each refers to the
        // current theme.
        card.setOnClickListener(ThemeTopViewHolderClickListener(this, theme, 0))
        preview.setOnClickListener(ThemeTopViewHolderClickListener(this, theme, 1))
    }

    /** The head is (not) the page shown: its keyboard preview runs only while it is. */
    fun onVisible(visible: Boolean) {
        if (visible) onResume() else onPause()
    }

    fun onResume() {
        binding.KeyboardContainer.onResume()
    }

    fun onPause() {
        binding.KeyboardContainer.onPause()
    }

    companion object {
        @JvmStatic
        fun create(inflater: LayoutInflater, parent: ViewGroup, listener: ThemeTopListener?) =
            ThemeTopViewHolder(ItemThemeTopBinding.inflate(inflater, parent, false), listener)

        @JvmStatic
        fun onItemClick(holder: ThemeTopViewHolder, item: ThemePageItem, view: View) {
            // This and onItemActionClick make the same call.
            holder.listener?.onThemeItemClick(item)
        }

        /** A tap on a theme card's picture opens the theme as the card does. */
        @JvmStatic
        fun onItemActionClick(holder: ThemeTopViewHolder, item: ThemePageItem, view: View) {
            holder.listener?.onThemeItemClick(item)
        }

        @JvmStatic
        fun onBannerItemClick(holder: ThemeTopViewHolder, item: HomeBannerItem): Any {
            holder.listener?.onBannerItemClick(item)
            return Unit
        }

        @JvmStatic
        fun onViewClick(holder: ThemeTopViewHolder, view: View): Any {
            // Only these four ids are wired in init. Any other view id does nothing.
            when (view.id) {
                R.id.flKeyboard, R.id.KeyboardContainer -> holder.listener?.onAppThemeItemClick()
                R.id.flDiy -> holder.listener?.onDiyClick(false)
                R.id.cardDiyAi -> holder.listener?.onDiyClick(true)
            }
            return Unit
        }
    }
}
