/*
 * A single callback with no arguments and no result.
 */
package com.bralerix.ui.themes.group.detail

/** The theme pack detail screen, told by its unlock panel when the panel has slid away. */
interface OnThemePackPopListener {
    fun onBack()
}
