/*
 * Each builds a page name by prefixing the tab name: tab "new" gives keyboard_page_new.
 */
package com.bralerix.plugin.track

/**
 * Page names of the home lists as the reports give them.
 */
object ComExtras {
    fun keyboardTabPageName(tabName: String): String = "keyboard_page_$tabName"

    fun SuperThemeTabPageName(tabName: String): String = "super_theme_page_$tabName"
}
