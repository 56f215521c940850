/*
 * Connects RecyclerView's ItemTouchHelper to an ItemTouchHelperAdapter. Swipe and long-press drag
 * enabling are delegated to the adapter, and movement flags are decided per view holder. Each drag
 * step is reported to the adapter as a move between two adapter positions.
 */
package com.bralerix.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.adapter.ItemTouchHelperAdapter;

public final class ItemTouchCallback extends ItemTouchHelper.Callback {

    public final ItemTouchHelperAdapter adapter;

    public ItemTouchCallback(ItemTouchHelperAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The drag flags value 15 is UP 1 + DOWN 2 + LEFT 4 + RIGHT 8. Swipe flags are 0, so these
     * flags allow no swipe direction.
     */
    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // View type 4096 cannot be moved; others drag in all four directions
        return viewHolder.getItemViewType() == 4096 ? 0 : ItemTouchHelper.Callback.makeMovementFlags(15, 0);
    }

    @Override
    public final boolean isItemViewSwipeEnabled() {
        return adapter.isItemViewSwipeEnabled();
    }

    @Override
    public final boolean isLongPressDragEnabled() {
        return adapter.isLongPressDragEnabled();
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder viewHolder2) {
        // Both positions are read at callback time. Returning true tells ItemTouchHelper the move
        // was accepted, so the drag continues from the new position.
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = viewHolder2.getAdapterPosition();
        adapter.onItemMove(viewHolder, fromPosition, toPosition);
        return true;
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
