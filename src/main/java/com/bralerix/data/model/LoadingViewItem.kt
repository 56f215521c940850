/*
 * List entry whose mutable isLoading flag can be toggled in place.
 */
package com.bralerix.data.model

data class LoadingViewItem(
    var isLoading: Boolean
) : Item
