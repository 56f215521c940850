/*
 * Gives each cell of a two-column grid its margins, computed once from 8dp in pixels. Cells are
 * assumed to take one column each, so an even adapter position means the left column.
 */
package com.bralerix.ui.adapter.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spacing of a two-column grid: 8dp at the outer edges and between the columns, 8dp between rows. */
class ItemSpan2Decoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * The dp value is converted to pixels and truncated. At density 2.75 this gives 22 pixels, so
     * each half is 11 and the column gap is 11 + 11 = 22.
     */
    private val space = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position and keeps zero offsets.
        if (position == RecyclerView.NO_POSITION) return
        // The left column keeps the full outer space on its left, the right column on its right;
        // each gives half the gap between them.
        if (position % 2 == 0) outRect.set(space, space / 2, space / 2, space / 2)
        else outRect.set(space / 2, space / 2, space, space / 2)
    }
}
