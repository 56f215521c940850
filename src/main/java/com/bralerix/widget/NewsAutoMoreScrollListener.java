/*
 * Starts paging when a NewsAutoMoreRecyclerView scrolls close to its last item. On each scroll
 * with no load already in progress, it counts the items left after the last visible position and
 * compares that with the view's load-more threshold. When the count is within the threshold, it
 * marks the view as loading, shows the adapter's load-more footer if an adapter exists, and asks
 * the load-more listener for more data. The loading flag held by the view is what stops repeat
 * requests until it is cleared.
 */
package com.bralerix.widget;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class NewsAutoMoreScrollListener extends RecyclerView.OnScrollListener {
    public final NewsAutoMoreRecyclerView autoMoreView;

    public NewsAutoMoreScrollListener(NewsAutoMoreRecyclerView newsAutoMoreRecyclerView) {
        this.autoMoreView = newsAutoMoreRecyclerView;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (!NewsAutoMoreRecyclerView.isLoadingMore(this.autoMoreView)) {
            // The total comes from the auto-more view's layout manager, and the visible positions
            // come from the recyclerView argument's.
            int itemCount = this.autoMoreView.getLayoutManager().getItemCount();
            if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                // Staggered grids use only the first span's last visible position and scale the
                // threshold by the span count. For example, with 10 items, threshold 2 and 3
                // spans, loading starts once that position reaches 4, because 10 − 4 = 6 ≤ 6.
                if (itemCount - ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPositions(null)[0] <= NewsAutoMoreRecyclerView.getLoadMoreThreshold(this.autoMoreView) * ((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getSpanCount()) {
                    NewsAutoMoreRecyclerView.startLoadingMore(this.autoMoreView);
                    if (NewsAutoMoreRecyclerView.getLoadMoreAdapter(this.autoMoreView) != null) {
                        NewsAutoMoreRecyclerView.getLoadMoreAdapter(this.autoMoreView).showLoadMore();
                    }
                    // The listener receives itemCount − 1, the index of the current last item. A
                    // load-more listener must be set before scrolling, since it is called without
                    // a check.
                    NewsAutoMoreRecyclerView.getLoadMoreListener(this.autoMoreView).loadMore(this.autoMoreView, itemCount - 1);
                }
            } else if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                // Grids compare against the unscaled threshold. For example, with 20 items and
                // threshold 3, loading starts when the last visible position reaches 17.
                if (itemCount - ((GridLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() <= NewsAutoMoreRecyclerView.getLoadMoreThreshold(this.autoMoreView)) {
                    NewsAutoMoreRecyclerView.startLoadingMore(this.autoMoreView);
                    if (NewsAutoMoreRecyclerView.getLoadMoreAdapter(this.autoMoreView) != null) {
                        NewsAutoMoreRecyclerView.getLoadMoreAdapter(this.autoMoreView).showLoadMore();
                    }
                    NewsAutoMoreRecyclerView.getLoadMoreListener(this.autoMoreView).loadMore(this.autoMoreView, itemCount - 1);
                }
            } else if ((recyclerView.getLayoutManager() instanceof LinearLayoutManager) && itemCount - ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition() <= NewsAutoMoreRecyclerView.getLoadMoreThreshold(this.autoMoreView)) {
                NewsAutoMoreRecyclerView.startLoadingMore(this.autoMoreView);
                if (NewsAutoMoreRecyclerView.getLoadMoreAdapter(this.autoMoreView) != null) {
                    NewsAutoMoreRecyclerView.getLoadMoreAdapter(this.autoMoreView).showLoadMore();
                }
                NewsAutoMoreRecyclerView.getLoadMoreListener(this.autoMoreView).loadMore(this.autoMoreView, itemCount - 1);
            }
        }
    }
}
