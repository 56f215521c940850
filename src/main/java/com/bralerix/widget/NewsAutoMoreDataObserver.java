package com.bralerix.widget;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Sends every adapter change to the news list so its load-more state is updated.
 */
public final class NewsAutoMoreDataObserver extends RecyclerView.AdapterDataObserver {
    public final NewsAutoMoreRecyclerView recyclerView;

    public NewsAutoMoreDataObserver(NewsAutoMoreRecyclerView newsAutoMoreRecyclerView) {
        this.recyclerView = newsAutoMoreRecyclerView;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        // The super call runs first, then the list's static handler with this observer's list.
        NewsAutoMoreRecyclerView.handleDataChanged(this.recyclerView);
    }

    @Override
    public final void onItemRangeChanged(int i, int i2) {
        super.onItemRangeChanged(i, i2);
        // All range callbacks, including the payload variant, are handled the same as a full
        // change.
        NewsAutoMoreRecyclerView.handleDataChanged(this.recyclerView);
    }

    @Override
    public final void onItemRangeInserted(int i, int i2) {
        super.onItemRangeInserted(i, i2);
        NewsAutoMoreRecyclerView.handleDataChanged(this.recyclerView);
    }

    @Override
    public final void onItemRangeMoved(int i, int i2, int i3) {
        super.onItemRangeMoved(i, i2, i3);
        NewsAutoMoreRecyclerView.handleDataChanged(this.recyclerView);
    }

    @Override
    public final void onItemRangeRemoved(int i, int i2) {
        super.onItemRangeRemoved(i, i2);
        NewsAutoMoreRecyclerView.handleDataChanged(this.recyclerView);
    }

    @Override
    public final void onItemRangeChanged(int i, int i2, Object obj) {
        super.onItemRangeChanged(i, i2, obj);
        NewsAutoMoreRecyclerView.handleDataChanged(this.recyclerView);
    }
}
