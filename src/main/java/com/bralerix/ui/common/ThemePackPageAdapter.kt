/*
 * Hands the pager prebuilt fragments by position and reads titles and positions from the parallel
 * pages list. The page count comes from the fragment list alone.
 */
package com.bralerix.ui.common

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bralerix.data.model.pack.ThemePackPageItem

/** The tabs of a theme pack's detail screen: one page per resource type, titled as [pages]. */
class ThemePackPageAdapter(
    activity: FragmentActivity,
    private val pages: List<ThemePackPageItem>,
    private val fragments: List<Fragment>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * An index that pages does not cover gives an empty title instead of an exception.
     */
    fun getTitle(position: Int): String = pages.getOrNull(position)?.title ?: ""

    /** The page of resource type [typeName], or the first page when there is none. */
    fun getPosByResType(typeName: String?): Int =
        pages.indexOfFirst { it.resType.typeName == typeName }.coerceAtLeast(0)
}
