package com.bralerix.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Forwards every kind of adapter change to the owning list so its load-more state is recomputed,
 * whatever the change.
 */
public final class AutoMoreDataObserver extends RecyclerView.AdapterDataObserver {
    public final AutoMoreRecyclerView recyclerView;

    public AutoMoreDataObserver(AutoMoreRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        // The super call runs first; the handler is static and takes the list explicitly.
        AutoMoreRecyclerView.handleDataChanged(recyclerView);
    }

    @Override
    public final void onItemRangeChanged(int i, int i2) {
        super.onItemRangeChanged(i, i2);
        // Range, insert, move, remove and payload changes are all treated the same as a full
        // change.
        AutoMoreRecyclerView.handleDataChanged(recyclerView);
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        super.onItemRangeInserted(i, i2);
        AutoMoreRecyclerView.handleDataChanged(recyclerView);
    }

    @Override
    public final void onItemRangeMoved(int i, int i2, int i3) {
        super.onItemRangeMoved(i, i2, i3);
        AutoMoreRecyclerView.handleDataChanged(recyclerView);
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        super.onItemRangeRemoved(i, i2);
        AutoMoreRecyclerView.handleDataChanged(recyclerView);
    }

    @Override
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        super.onItemRangeChanged(i, i2, obj);
        AutoMoreRecyclerView.handleDataChanged(recyclerView);
    }
}
