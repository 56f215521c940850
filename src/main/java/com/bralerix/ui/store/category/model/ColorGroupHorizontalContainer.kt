package com.bralerix.ui.store.category.model

/** The horizontal row of colour groups at the top of the category list. */
data class ColorGroupHorizontalContainer(val groups: List<ColorGroup>)
