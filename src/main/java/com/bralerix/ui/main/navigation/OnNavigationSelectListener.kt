/*
 * Registered with NavigationMainView, and called only when the user taps a tab other than the
 * selected one.
 */
package com.bralerix.ui.main.navigation

import com.bralerix.ui.main.MainTab

/** Told when the user picks a tab in the bottom navigation. */
interface OnNavigationSelectListener {
    fun onTabSelected(@MainTab newTab: Int)
}
