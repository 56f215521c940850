/*
 * Holds two mutable report strings, category and title, that clear() resets to empty together.
 */
package com.quaberia.diy.theme

/**
 * The category and title of the resource last clicked in one tab of the creator, for the reports;
 * [clear] empties both when that tab's choice is dropped.
 */
data class ReportEvent(
    var category: String,
    var title: String,
) {
    fun clear() {
        category = ""
        title = ""
    }
}
