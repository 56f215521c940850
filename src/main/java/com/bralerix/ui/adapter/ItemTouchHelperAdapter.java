/*
 * Contract between a reorderable list's adapter and its touch callback. The adapter answers which
 * rows may be dragged or swiped, performs each move and removes dismissed rows.
 */
package com.bralerix.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

/** An adapter whose rows can be dragged to reorder (and swiped away) through an ItemTouchHelper. */
public interface ItemTouchHelperAdapter {
    /** Moves the row at {@code from} to {@code to}; false when that move is not allowed. */
    boolean onItemMove(RecyclerView.ViewHolder viewHolder, int from, int to);

    boolean isItemMoveEnabled(RecyclerView.ViewHolder viewHolder);

    boolean isLongPressDragEnabled();

    boolean isItemViewSwipeEnabled();

    /**
     * Called with the position of the row that was swiped away.
     */
    void onItemDismiss(int position);
}
