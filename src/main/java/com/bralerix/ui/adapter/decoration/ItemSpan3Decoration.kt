/*
 * Gives every grid cell the same inset on all four sides. The inset is computed once in pixels.
 */
package com.bralerix.ui.adapter.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Even spacing (3dp) around every cell of a grid list. */
class ItemSpan3Decoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * At density 2.75 this is 8 px, because toInt truncates 8.25.
     */
    private val space = (3 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(space, space, space, space)
    }
}
