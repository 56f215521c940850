package com.bralerix.ui.main.wallpaper2

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bralerix.data.model.wallpaper.WallpaperCategory
import com.bralerix.plugin.track.ResType

class HomeWallpaperNewPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val categories = mutableListOf<WallpaperCategory>()

    override fun getItemCount(): Int = categories.size

    fun getPageTitle(position: Int): CharSequence {
        return categories.getOrNull(position)?.title ?: ""
    }

    fun updatePagerCategories(pageCategories: List<WallpaperCategory>) {
        val oldSize = categories.size
        categories.clear()
        categories.addAll(pageCategories)
        // The pages both lists have are reported changed, and a list of a different size than
        // before adds or removes the pages past the shorter one.
        notifyItemRangeChanged(0, minOf(oldSize, categories.size))
        if (categories.size > oldSize) notifyItemRangeInserted(oldSize, categories.size - oldSize)
        if (categories.size < oldSize) notifyItemRangeRemoved(categories.size, oldSize - categories.size)
    }

    fun getTag(position: Int) : String {
        val type = categories.getOrNull(position)?.type.orEmpty()
        // Puzzle and auto wallpaper tabs are tagged by their type, while every other tab is tagged
        // by its category key; out of range positions give an empty tag.
        return if (type == ResType.PUZZLE_WALLPAPER.typeName || type == ResType.AUTO_WALLPAPER.typeName) {
            return type
        } else {
            return categories.getOrNull(position)?.key.orEmpty()
        }

    }

    /**
     * Index of the last tab with the given title, or -1.
     */
    fun getPosByTitle(title: String): Int {
        // When titles repeat, the rightmost tab wins.
        return categories.indexOfLast { it.title == title }
    }

    override fun createFragment(position: Int): Fragment {
        return categories[position].run {
            WallpaperListFragment.newInstance(this, position)
        }
    }
}
