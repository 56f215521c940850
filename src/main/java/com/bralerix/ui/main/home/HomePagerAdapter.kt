/*
 * Backs a ViewPager2 with one fragment per HomeCategory. updatePagerCategories replaces the list
 * and notifies. Item IDs come from the hash of each category key, and FragmentStateAdapter uses
 * them to keep or drop existing page fragments. Title, type and colour lookups give empty or null
 * for positions outside the list.
 */
package com.bralerix.ui.main.home

import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bralerix.data.model.keyboard.HomeCategory
import com.bralerix.plugin.R
import com.bralerix.plugin.track.ResType

/**
 * The pages of a home tab, one per category; [createPage] builds the page for a position.
 * Pages are identified by category key, so a new category list replaces the pages that changed.
 */
class HomePagerAdapter(
    fragment: Fragment,
    private val createPage: (position: Int, category: HomeCategory) -> Fragment
) : FragmentStateAdapter(fragment) {

    /**
     * Filled by copying the given elements, so later changes to the caller's list do not reach the
     * pager.
     */
    private val categories = mutableListOf<HomeCategory>()

    fun updatePagerCategories(list: List<HomeCategory>) {
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = categories.size

    override fun createFragment(position: Int): Fragment = createPage(position, categories[position])

    /**
     * FragmentStateAdapter needs containsItem to agree with these IDs to know which page fragments
     * to keep after a data change.
     */
    override fun getItemId(position: Int): Long = categories[position].key.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = categories.any { it.key.hashCode().toLong() == itemId }

    /**
     * An out-of-range position gives an empty title rather than throwing.
     */
    fun getPageTitle(position: Int): String = categories.getOrNull(position)?.title ?: ""

    /** The category type, used as the tab's tag. */
    fun getTag(position: Int): String = getType(position)

    fun getType(position: Int): String = categories.getOrNull(position)?.type ?: ""

    /** The tab text colour: theme-pack tabs have their own, other tabs keep the layout's. */
    @ColorInt
    fun getPageColor(resources: Resources, position: Int): Int? {
        // ResourcesCompat with a null theme reads the plain colour value.
        return if (getType(position) == ResType.SUPERTHEM.typeName) {
            ResourcesCompat.getColor(resources, R.color.home_themepack_tab_color, null)
        } else {
            null
        }
    }

    /** The position of the page titled [title], or -1. */
    fun getPosByTitle(title: String?): Int = categories.indexOfFirst { it.title == title }
}
