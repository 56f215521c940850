/*
 * Restyles tabs whose custom view contains tv_tab_content as the TabLayout selection changes: the
 * selected tab gets the first value of each pair and every other tab gets the second. Tabs tagged
 * with the SUPERTHEM type name keep the theme-pack color in both states, and the text stays bold
 * in both states.
 */
package com.bralerix.utils

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.bralerix.plugin.R
import com.bralerix.plugin.track.ResType

open class TabTextSelectedListener(
    private val tabLayout: TabLayout,
    private val textColorPair: Pair<Int, Int>,
    private val textSizePair: Pair<Float, Float>
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val customView = tab.customView ?: return
        // Tabs without a custom view were skipped above, but a custom view lacking tv_tab_content
        // makes !! throw, so these views must come from the tv_tab_content layouts.
        customView.findViewById<TextView>(R.id.tv_tab_content)!!.let {
            it.textSize = textSizePair.first
            if (tab.tag == ResType.SUPERTHEM.typeName) {
                it.setTextColor(ResourcesCompat.getColor(it.context.resources, R.color.home_themepack_tab_color, null))
            } else {
                it.setTextColor(textColorPair.first)
            }
            it.setTypeface(null, Typeface.BOLD)
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // This resets every tab, not just the one passed in, so it must run before onTabSelected
        // styles the new tab, or that styling would be undone.
        for (i in 0 until tabLayout.tabCount) {
            val currentTab = tabLayout.getTabAt(i) ?: continue
            val customView = currentTab.customView ?: continue
            customView.findViewById<TextView>(R.id.tv_tab_content)!!.let {
                it.textSize = textSizePair.second
                if (currentTab.tag == ResType.SUPERTHEM.typeName) {
                    it.setTextColor(ResourcesCompat.getColor(it.context.resources, R.color.home_themepack_tab_color, null))
                } else {
                    it.setTextColor(textColorPair.second)
                }
                it.setTypeface(null, Typeface.BOLD)
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
