/*
 * Forwards every adapter change notification to AutoMoreRecyclerView.handleDataChanged for the
 * view given at construction. Each override first lets the superclass run and then calls that one
 * handler, so full refreshes, range changes, inserts, moves and removals are all handled alike,
 * and positions and counts are not passed on.
 */
package com.bralerix.widget;

import androidx.recyclerview.widget.RecyclerView;

public final class AutoMoreDataObserver extends RecyclerView.AdapterDataObserver {
    /**
     * The view handed to the static handler on every notification; it is fixed once the observer
     * is built.
     */
    public final AutoMoreRecyclerView recyclerView;

    public AutoMoreDataObserver(AutoMoreRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        AutoMoreRecyclerView.handleDataChanged(recyclerView);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        AutoMoreRecyclerView.handleDataChanged(recyclerView);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        AutoMoreRecyclerView.handleDataChanged(recyclerView);
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        AutoMoreRecyclerView.handleDataChanged(recyclerView);
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        AutoMoreRecyclerView.handleDataChanged(recyclerView);
    }

    /**
     * The payload form of a range change is overridden on its own, and it also ignores the payload
     * and only calls the handler.
     */
    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        AutoMoreRecyclerView.handleDataChanged(recyclerView);
    }
}
