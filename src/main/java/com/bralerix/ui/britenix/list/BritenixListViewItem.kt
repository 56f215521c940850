/*
 * Gives every row its view type, maps britenix types to row types, and provides the single loading
 * row.
 */
package com.bralerix.ui.britenix.list

import com.bralerix.data.model.Item
import com.bralerix.ui.britenix.BritenixType

/**
 * A row of the britenix list; [viewType] picks the row layout.
 */
abstract class BritenixListViewItem(val viewType: Int) : Item {

    companion object {
        /**
         * These values are the adapter's view types. 0 gets a loading holder and the rest get a
         * text art holder.
         */
        const val VIEW_TYPE_LOADING = 0
        const val VIEW_TYPE_BRITENIX = 1
        const val VIEW_TYPE_TEXT_ART = 2
        const val VIEW_TYPE_QUOTE = 3

        /** Row type of an item of the given britenix type; unknown types show as britenix rows. */
        fun getResViewType(britenixType: Int): Int = when (BritenixType.getByValue(britenixType)) {
            BritenixType.TEXT_ART -> VIEW_TYPE_TEXT_ART
            BritenixType.QUOTE -> VIEW_TYPE_QUOTE
            else -> VIEW_TYPE_BRITENIX
        }
    }
}

/** The row shown at the end of the list while the next page loads. */
object BritenixLoadingViewItem : BritenixListViewItem(VIEW_TYPE_LOADING)
