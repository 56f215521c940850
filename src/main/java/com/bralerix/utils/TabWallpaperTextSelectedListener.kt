/*
 * Colors the tabTitle text of wallpaper tabs by tab tag as the selection changes, with separate
 * selected and unselected colors for PUZZLE_WALLPAPER and AUTO_WALLPAPER tabs and a default pair
 * for all other tabs. On a selection change every tab's title is reset to its unselected color,
 * and then the newly selected tab is given its selected color. The nested MineTabSelectedListener
 * does no coloring and only toggles the selected state of tv_tab_content.
 */
package com.bralerix.utils

import android.graphics.Typeface
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.bralerix.plugin.R
import com.bralerix.plugin.track.ResType

class TabWallpaperTextSelectedListener(private val tabLayout: TabLayout) :
    TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {
        val customView = tab.customView ?: return
        // Tabs without a custom view return above, but a custom view lacking tabTitle makes !!
        // throw.
        customView.findViewById<TextView>(R.id.tabTitle)!!.let {
            if (tab.tag == ResType.PUZZLE_WALLPAPER.typeName) {
                it.setTextColor(
                    ResourcesCompat.getColor(
                        it.context.resources,
                        R.color.wallpaper_tab_diy_select_color,
                        null
                    )
                )
            } else if (tab.tag == ResType.AUTO_WALLPAPER.typeName) {
                it.setTextColor(
                    ResourcesCompat.getColor(
                        it.context.resources,
                        R.color.wallpaper_tab_auto_select_color,
                        null
                    )
                )
            } else {
                it.setTextColor(
                    ResourcesCompat.getColor(
                        it.context.resources,
                        R.color.wallpaper_tab_default_select_color,
                        null
                    )
                )
            }
            // The selected flag is set on the whole custom view, and a ViewGroup passes it down to
            // its children, including the title.
            customView.isSelected = true
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        // This walks all tabs, so the tab about to be selected is reset too, and it gets its
        // selected color back only when onTabSelected runs for it afterwards.
        for (i in 0 until tabLayout.tabCount) {
            val currentTab = tabLayout.getTabAt(i) ?: continue
            val customView = currentTab.customView ?: continue
            customView.findViewById<TextView>(R.id.tabTitle)!!.let {
                if (currentTab.tag == ResType.PUZZLE_WALLPAPER.typeName) {
                    it.setTextColor(
                        ResourcesCompat.getColor(
                            it.context.resources,
                            R.color.wallpaper_tab_diy_unselect_color,
                            null
                        )
                    )
                } else if (currentTab.tag == ResType.AUTO_WALLPAPER.typeName) {
                    it.setTextColor(
                        ResourcesCompat.getColor(
                            it.context.resources,
                            R.color.wallpaper_tab_auto_unselect_color,
                            null
                        )
                    )
                } else {
                    // Any other tag, including null, falls through to this color.
                    it.setTextColor(
                        ResourcesCompat.getColor(
                            it.context.resources,
                            R.color.home_tab_unselect_text_color,
                            null
                        )
                    )
                }
                it.setTypeface(null, Typeface.BOLD)
                it.isSelected = false
            }
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab) {
    }

    class MineTabSelectedListener(private val tabLayout: TabLayout) :
        TabLayout.OnTabSelectedListener {

        /**
         * Only the selected flag changes here, so any visible difference must come from
         * state_selected resources in the tv_tab_content layout.
         */
        override fun onTabSelected(tab: TabLayout.Tab) {
            val customView = tab.customView ?: return
            customView.findViewById<TextView>(R.id.tv_tab_content)!!.let {
                it.isSelected = true
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
            // Clears the flag on every tab's tv_tab_content; tabs without a custom view are
            // skipped, but a custom view without that id makes !! throw.
            for (i in 0 until tabLayout.tabCount) {
                val currentTab = tabLayout.getTabAt(i) ?: continue
                val customView = currentTab.customView ?: continue
                customView.findViewById<TextView>(R.id.tv_tab_content)!!.let {
                    it.isSelected = false
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }
}
