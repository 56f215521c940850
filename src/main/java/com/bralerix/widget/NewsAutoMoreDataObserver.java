/*
 * Relays every change reported by the adapter of a NewsAutoMoreRecyclerView to that view's static
 * handleDataChanged. Each of the six callbacks first calls the superclass version and then the
 * same handler, so inserts, removals, moves, item updates with or without payload, and full
 * data-set changes all trigger identical handling, whatever range they cover.
 */
package com.bralerix.widget;

import androidx.recyclerview.widget.RecyclerView;

public final class NewsAutoMoreDataObserver extends RecyclerView.AdapterDataObserver {
    /**
     * The view whose handler receives each notification; it is set only in the constructor.
     */
    public final NewsAutoMoreRecyclerView recyclerView;

    public NewsAutoMoreDataObserver(NewsAutoMoreRecyclerView newsAutoMoreRecyclerView) {
        this.recyclerView = newsAutoMoreRecyclerView;
    }

    @Override
    public final void onChanged() {
        super.onChanged();
        NewsAutoMoreRecyclerView.handleDataChanged(this.recyclerView);
    }

    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        NewsAutoMoreRecyclerView.handleDataChanged(this.recyclerView);
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        NewsAutoMoreRecyclerView.handleDataChanged(this.recyclerView);
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        NewsAutoMoreRecyclerView.handleDataChanged(this.recyclerView);
    }

    @Override
    public final void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        NewsAutoMoreRecyclerView.handleDataChanged(this.recyclerView);
    }

    /**
     * The payload is passed to the superclass but never reaches the handler.
     */
    @Override
    public final void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
        super.onItemRangeChanged(positionStart, itemCount, payload);
        NewsAutoMoreRecyclerView.handleDataChanged(this.recyclerView);
    }
}
