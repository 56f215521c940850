package com.bralerix.data.model.common

/** A page's data with its state code (the page's own codes, e.g. 2 = loaded). */
data class ViewState<T>(val state: Int, val date: T? = null)
