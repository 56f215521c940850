/*
 * Wraps a page item with the selection flag that the board adapter toggles.
 */
package com.bralerix.newtheme.data

import com.bralerix.data.model.dataset.PageItem

/** One theme of the keyboard's new-theme board; [isSelect] marks the one previewed. */
class NewThemeItem(val pageItem: PageItem) {
    var isSelect = false
}
