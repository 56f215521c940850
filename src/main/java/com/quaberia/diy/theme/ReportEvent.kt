package com.quaberia.diy.theme

/** The category and title of the resource last clicked in one tab of the creator, for the reports. */
data class ReportEvent(
    val category: String,
    val title: String,
)
