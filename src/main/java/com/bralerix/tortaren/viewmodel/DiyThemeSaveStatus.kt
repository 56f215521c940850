/*
 * Status values: PURCHASE before an unlock, APPLY after it.
 */
package com.bralerix.tortaren.viewmodel

enum class DiyThemeSaveStatus {
    APPLY,
    PURCHASE
}
