/*
 * Loads the theme detail for one key into a ThemeDetailViewModel and shows loading while it runs.
 * A missing theme puts the model into its error state. A found theme is handed over with its lock,
 * and its name and package name are copied onto the optional item.
 */
package com.bralerix.ui.themes.detail

import com.bralerix.data.source.ThemeRepository
import com.bralerix.model.app.Item

class FetchThemeDetailLambda(
    private val viewModel: ThemeDetailViewModel,
    private val mThemeKey: String,
    private val item: Item?
) {
    suspend fun invoke() {
        viewModel._loading.value = true  // 在内部修改loading状态
        val data = ThemeRepository.fetchTheme(mThemeKey)
        val theme = data?.theme
        if (theme == null) {
            viewModel.onDataErrorState()
        } else {
            // data is non-null here because theme came from data.
            viewModel.setModelData(theme, data!!.lock)
            item?.name = theme.name
            item?.pkgName = theme.pkg_name
        }
        viewModel._loading.value = false // 在内部修改loading状态
    }
}
