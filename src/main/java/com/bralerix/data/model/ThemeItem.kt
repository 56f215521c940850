/*
 * Wraps a Theme as an Item and adds a mutable selection flag.
 */
package com.bralerix.data.model

import com.kika.kikaguide.moduleBussiness.theme.model.Theme

data class ThemeItem(val theme: Theme) : Item {
    var isSelect = false
}
