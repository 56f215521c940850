/*
 * Reuses AutoMoreRecyclerView's adapter contract and loading row but keeps its own loading flag,
 * which a separate scroll listener and data observer act on instead of the base trigger. The
 * static methods taking the view expose that state: startLoadingMore sets the flag,
 * handleDataChanged and setAdapter clear it, and isLoadingMore reports it.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * The news feed's load-more list: like {@link AutoMoreRecyclerView}, but it watches scrolling with
 * {@link NewsAutoMoreScrollListener} (whose threshold grows with the span count of a staggered
 * grid) and follows adapter changes with {@link NewsAutoMoreDataObserver}.
 */
public class NewsAutoMoreRecyclerView extends AutoMoreRecyclerView {

    private boolean newsLoadingMore;
    private final AdapterDataObserver newsObserver = new NewsAutoMoreDataObserver(this);

    public NewsAutoMoreRecyclerView(Context context) {
        this(context, null);
    }

    public NewsAutoMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsAutoMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The base list's own trigger is switched off; the news scroll listener decides instead.
        super.disableLoadMore();
        addOnScrollListener(new NewsAutoMoreScrollListener(this));
    }

    @Override
    public void setAdapter(@Nullable androidx.recyclerview.widget.RecyclerView.Adapter adapter) {
        androidx.recyclerview.widget.RecyclerView.Adapter<?> old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(newsObserver);
        }
        // super.setAdapter also moves the base observer, so a set adapter carries both observers;
        // the old one is unregistered first so it stops reaching this list.
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(newsObserver);
        }
        // A new adapter starts with no load pending.
        newsLoadingMore = false;
    }

    @Override
    public void enableLoadMore() {
        // Loading is driven by the news scroll listener; see the constructor.
    }

    /** Also true while no listener is set, so the scroll listener never calls a missing one. */
    @Override
    public boolean isLoadingMore() {
        return newsLoadingMore || getLoadMoreListener() == null;
    }

    public static boolean isLoadingMore(NewsAutoMoreRecyclerView view) {
        // Static form of the override, so it also reports true while no listener is set.
        return view.isLoadingMore();
    }

    public static int getLoadMoreThreshold(NewsAutoMoreRecyclerView view) {
        return view.getLoadMoreThreshold();
    }

    public static void startLoadingMore(NewsAutoMoreRecyclerView view) {
        // The flag stays set until handleDataChanged or setAdapter clears it; nothing here shows
        // the loading row.
        view.newsLoadingMore = true;
    }

    @Nullable
    public static Adapter<?> getLoadMoreAdapter(NewsAutoMoreRecyclerView view) {
        return view.getLoadMoreAdapter();
    }

    public static OnLoadMoreListener getLoadMoreListener(NewsAutoMoreRecyclerView view) {
        return view.getLoadMoreListener();
    }

    /** New data arrived: the pending load is over and the loading row goes. */
    public static void handleDataChanged(NewsAutoMoreRecyclerView view) {
        if (view != null && view.newsLoadingMore) {
            view.newsLoadingMore = false;
            Adapter<?> adapter = view.getLoadMoreAdapter();
            if (adapter != null && adapter.isLoadMoreShown()) {
                // As in the base class, the removal is posted rather than run inside the current
                // pass.
                view.post(adapter::hideLoadMore);
            }
        }
    }
}
