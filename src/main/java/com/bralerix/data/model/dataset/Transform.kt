/*
 * Builds LayoutItem, LayoutList, Theme and ThemeList objects from page sections and page items,
 * filling each new instance inside also.
 */
package com.bralerix.data.model.dataset

import com.kika.kikaguide.moduleBussiness.theme.model.Theme
import com.kika.kikaguide.moduleBussiness.theme.model.ThemeList
import com.bralerix.model.app.LayoutItem
import com.bralerix.model.app.LayoutList

fun PageSectionItem.toLayoutItem(): LayoutItem? {
    // A section without a key or items yields null, so the list from toLayoutList can contain null
    // entries.
    if (key.isNullOrEmpty() || items.isNullOrEmpty()) {
        return null
    }
    return LayoutItem().also { layoutItem ->
        layoutItem.title = title
        layoutItem.key = key
        layoutItem.items = items.map { it.toItem() }
        // Type 100 maps to 18 when layout is 3, else 17; type 6 maps to 4; any other type maps to
        // -1.
        layoutItem.type = when (type) {
            100 -> {
                if (layout == 3) {
                    18
                } else {
                    17
                }
            }

            6 -> 4
            else -> -1
        }
    }
}

fun List<PageSectionItem>.toLayoutList(): LayoutList {
    return LayoutList().also {
        it.layoutList = map { section -> section.toLayoutItem() }
    }
}

fun PageItem.toTheme(): Theme {
    return Theme().also { theme ->
        theme.name = title
        theme.key = key
        // A non-empty GIF URL wins; otherwise thumbUrl, possibly null, fills both preview and
        // icon.
        theme.preview = if (thumbUrlGif.isNullOrEmpty()) thumbUrl else thumbUrlGif
        theme.icon = if (thumbUrlGif.isNullOrEmpty()) thumbUrl else thumbUrlGif
        theme.lock = lock
    }
}

fun List<PageItem>.toThemeList(): ThemeList {
    return ThemeList().also {
        it.themeList = map { item -> item.toTheme() }
    }
}
