/*
 * Generic callback that hands the tapped item, of type T, to its owner.
 */
package com.bralerix.ui.common.listeners

/** A tap on one item of a list. */
interface OnCommonItemClickListener<T> {
    fun onItemClick(item: T)
}
