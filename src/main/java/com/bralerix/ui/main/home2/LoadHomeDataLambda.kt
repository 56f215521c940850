/*
 * Sets the data state to LOADING, waits for both repository calls, then either publishes the built
 * tab list and sets COMPLETE, or sets ERROR when there are no keyboard categories. Theme pack
 * categories are optional: when they are missing or empty, only the keyboard tabs are published.
 */
package com.bralerix.ui.main.home2

import com.bralerix.data.model.dataset.PageSectionItem
import com.bralerix.data.model.keyboard.HomeCategory
import com.bralerix.data.source.ThemeRepository
import com.bralerix.plugin.remote.RemoteTest
import com.bralerix.plugin.track.ResType
import com.bralerix.ui.common.ViewDataState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Loads the keyboard categories and the theme pack categories in parallel and publishes the tabs,
 * with the first theme pack category added as the super theme tab.
 */
internal fun loadHomeData(viewModel: KeyboardHomeViewModel): suspend CoroutineScope.() -> Unit = {
    viewModel._dataState.value = ViewDataState.LOADING
    val deferredCategories = async { ThemeRepository.getKeyboardHomeCategories() }
    val deferredThemePackCategories = async { ThemeRepository.getHomeThemePackCategories() }
    val categories = deferredCategories.await()
    val themePackCategories = deferredThemePackCategories.await()
    if (!categories.isEmpty()) {
        val showTab = ArrayList<HomeCategory>()
        for (item: PageSectionItem in categories) {
            // A null key or title becomes an empty string, so every category still produces a tab.
            val key = item.key ?: ""
            val title = item.title ?: ""
            showTab.add(HomeCategory(key, title))
        }
        val firstSuperThemePackCategory = themePackCategories?.firstOrNull()
        if (firstSuperThemePackCategory != null) {
            // The flag picks where the super theme tab goes. For keyboard tabs [A, B], true gives
            // [S, A, B] and false gives [A, S, B]. Index 1 is always valid because this branch
            // runs only when at least one keyboard tab was added.
            if (RemoteTest.isSuperForYou) {
                val categoryKey = firstSuperThemePackCategory.key ?: ""
                val categoryTitle = firstSuperThemePackCategory.title ?: ""
                showTab.add(0, HomeCategory(categoryKey, categoryTitle, ResType.SUPERTHEM.typeName))
            } else {
                val categoryKey = firstSuperThemePackCategory.key ?: ""
                val categoryTitle = firstSuperThemePackCategory.title ?: ""
                showTab.add(1, HomeCategory(categoryKey, categoryTitle, ResType.SUPERTHEM.typeName))
            }
        }
        viewModel._categories.value = showTab
        viewModel._dataState.value = ViewDataState.COMPLETE
    } else {
        // ERROR is set whatever the theme pack result was, and _categories keeps its previous
        // value.
        viewModel._dataState.value = ViewDataState.ERROR
    }
}
