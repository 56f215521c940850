/*
 * Wraps one mode of the action button; as a data class, two states with the same type are equal.
 */
package com.quaberia.diy.theme.complete.model

/**
 * What the action button of the save screen does: [TYPE_LOCKED] opens the unlock dialog,
 * [TYPE_SAVE] saves the theme, [TYPE_APPLY] applies the saved theme.
 */
data class DiyThemeState(val type: Int) {
    companion object {
        const val TYPE_LOCKED = 0
        const val TYPE_SAVE = 1
        const val TYPE_APPLY = 2
    }
}
