/*
 * ViewPager2 adapter whose page count comes from TITLES. Page creation is delegated to the
 * createPage function, and titles are looked up by position, both for display and for reports.
 */
package com.bralerix.ui.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bralerix.plugin.R

/**
 * The Customize tab's five pages in order: cool fonts, stickers, text art, sounds, emoticons;
 * [createPage] builds the page for a position.
 */
class StickerFragmentPagerAdapter(
    private val fragment: Fragment,
    private val createPage: (position: Int) -> Fragment
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = TITLES.size

    override fun createFragment(position: Int): Fragment = createPage(position)

    /**
     * Positions outside 0 to 4 give an empty title instead of throwing.
     */
    fun getPageTitle(position: Int): CharSequence =
        TITLES.getOrNull(position)?.let { fragment.getString(it) } ?: ""

    /** The page's name in reports, the same in every language. */
    fun getReportPageTitle(position: Int): CharSequence = REPORT_TITLES.getOrNull(position) ?: ""

    private companion object {
        val TITLES = intArrayOf(
            R.string.cool_font_entry, R.string.title_sticker, R.string.title_textart,
            R.string.title_sound, R.string.title_emoticon
        ).toList()
        /**
         * Must stay in the same order as TITLES, since both are indexed by the same page position.
         */
        val REPORT_TITLES = listOf("Zallerio", "Sticker", "textart", "Sound", "Emoticon")
    }
}
