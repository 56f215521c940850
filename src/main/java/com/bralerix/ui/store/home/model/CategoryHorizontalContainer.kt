package com.bralerix.ui.store.home.model

import com.bralerix.ui.store.category.model.CategoryThumb

/** The horizontal row of category cards on the store home. */
data class CategoryHorizontalContainer(val categoryThumbList: List<CategoryThumb>)
