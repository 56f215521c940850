/*
 * Applies one of three fixed margin rects to each item, chosen by the item's adapter position.
 */
package com.bralerix.zallerio.selectorbar

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the first item, the middle items and the last item of a list their own margins. A list
 * of one item uses the first margins.
 */
class MarginRectItemDecoration(
    private val firstRect: Rect,
    private val middleRect: Rect,
    private val lastRect: Rect
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view whose adapter position is unknown keeps outRect as it was given.
        if (position == RecyclerView.NO_POSITION) return
        val count = parent.adapter?.itemCount ?: 0
        // Position 0 is checked first. In a list of five, 0 gets the first margins, 4 the last,
        // and 1 to 3 the middle.
        val margins = when (position) {
            0 -> firstRect
            count - 1 -> lastRect
            else -> middleRect
        }
        outRect.set(margins)
    }
}
