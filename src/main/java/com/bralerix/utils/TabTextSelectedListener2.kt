/*
 * Works like TabTextSelectedListener, except that the selected tab always takes
 * textColorPair.first, even when tagged SUPERTHEM, and the TextView's selected state is toggled
 * along with the style.
 */
package com.bralerix.utils

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.bralerix.plugin.R
import com.bralerix.plugin.track.ResType

class TabTextSelectedListener2(
    private val tabLayout: TabLayout,
    private val textColorPair: Pair<Int, Int>,
    private val textSizePair: Pair<Float, Float>
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val customView = tab.customView ?: return
        customView.findViewById<TextView>(R.id.tv_tab_content)!!.let {
            it.textSize = textSizePair.first
            it.setTextColor(textColorPair.first)
            it.setTypeface(null, Typeface.BOLD)
            // Setting isSelected lets any state_selected resources in the tab layout follow the
            // selection; the Int passed to setTextColor is a single color that ignores this state.
            it.isSelected = true
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // This clears every tab, including the one about to be selected, so it must run before
        // onTabSelected, just as in the other listener.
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
                it.isSelected = false
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }
}
