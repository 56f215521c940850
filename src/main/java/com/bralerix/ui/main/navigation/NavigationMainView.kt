/*
 * Shows four NavigationItem views and keeps which MainTab is selected. A tap on an unselected item
 * selects it and notifies every registered OnNavigationSelectListener. selectTab changes only the
 * highlight and selectedTab, and notifies no one.
 */
package com.bralerix.ui.main.navigation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.bralerix.plugin.R
import com.bralerix.plugin.databinding.LayoutNavigationMainBinding
import com.bralerix.ui.main.MainTab

/**
 * The main screen's bottom navigation: Keyboard, Customize, Wallpaper and My. A tap selects the
 * tab and tells the registered listeners; [selectTab] only moves the selection.
 */
class NavigationMainView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val binding = LayoutNavigationMainBinding.inflate(LayoutInflater.from(context), this, true)
    private val listeners = mutableListOf<OnNavigationSelectListener>()
    /**
     * Map from MainTab value to its view, iterated in insertion order; selectTab ignores tabs not
     * in it.
     */
    private val items: Map<Int, NavigationItem> = mapOf(
        MainTab.TAB_KEYBOARD to binding.naviKeyboard,
        MainTab.TAB_THEME to binding.naviThemes,
        MainTab.TAB_WALLPAPER to binding.naviWallpaper,
        MainTab.TAB_MY to binding.naviMine,
    )

    /**
     * -1 until the first selectTab, so the first tap on any tab is handled.
     */
    @MainTab
    var selectedTab = -1
        private set

    init {
        binding.naviKeyboard.setup(R.string.keyboard, R.drawable.ic_navigation_keyboard)
        binding.naviThemes.setup(R.string.navigation_customize, R.drawable.ic_navigation_customize)
        binding.naviWallpaper.setup(R.string.wallpaper, R.drawable.ic_navigation_wallpaper)
        binding.naviMine.setup(R.string.title_mine, R.drawable.ic_navigation_mine)
        items.forEach { (tab, item) ->
            item.setOnClickListener {
                // Re-tapping the selected tab does nothing and notifies no one.
                if (tab != selectedTab) {
                    selectTab(tab)
                    // Iterates a copy, so a listener may register or unregister listeners during
                    // the callback.
                    listeners.toList().forEach { it.onTabSelected(tab) }
                }
            }
        }
    }

    fun registerOnSelectListener(listener: OnNavigationSelectListener) {
        // Adding the same listener twice is a no-op, so it is told once per tap.
        if (listener !in listeners) {
            listeners.add(listener)
        }
    }

    fun unregisterOnSelectListener(listener: OnNavigationSelectListener) {
        listeners.remove(listener)
    }

    fun selectTab(@MainTab tab: Int) {
        if (tab !in items) {
            return
        }
        selectedTab = tab
        // Every item is updated, so exactly one shows as selected.
        items.forEach { (t, item) -> item.isSelected = t == tab }
    }
}
