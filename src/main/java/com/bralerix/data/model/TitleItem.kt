package com.bralerix.data.model

/** A section title row; [isLarge] marks a page's main title. */
data class TitleItem(val title: String, val isLarge: Boolean = false) : Item
