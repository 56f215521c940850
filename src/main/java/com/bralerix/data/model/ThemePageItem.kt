/*
 * Wraps a PageItem so it can sit among other Item entries.
 */
package com.bralerix.data.model

import com.bralerix.data.model.dataset.PageItem

data class ThemePageItem(
    val pageItem: PageItem,
) : Item
