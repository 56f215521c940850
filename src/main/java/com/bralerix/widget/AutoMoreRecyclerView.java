/*
 * Turns a RecyclerView into a paged list: after every scroll it checks whether the last visible
 * item is near the end and, if so, marks a load pending, posts the adapter's loading row and asks
 * the listener for more. The flag blocks further requests until handleDataChanged, setAdapter or
 * disableLoadMore clears it. The nested Adapter owns whether the loading row exists, appending it
 * at index getNormalItemCount() and making it span a whole grid row.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * A list that asks its {@link OnLoadMoreListener} for the next page when the user scrolls within
 * {@link #getLoadMoreThreshold()} items of the end, showing a loading row meanwhile. Its adapter
 * must extend {@link Adapter}, which adds that row after the normal items.
 */
public class AutoMoreRecyclerView extends RecyclerView {

    /** Asked for more items; page is the index of the last item shown. */
    public interface OnLoadMoreListener {
        void loadMore(AutoMoreRecyclerView view, int page);
    }

    private static final int DEFAULT_THRESHOLD = 2;

    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    /**
     * Set when a request goes out and cleared by handleDataChanged, setAdapter or disableLoadMore;
     * while set, scrolling asks for nothing more.
     */
    private boolean loadingMore;
    private int loadMoreThreshold = DEFAULT_THRESHOLD;
    /**
     * Registered on every adapter given to setAdapter and removed from the one it replaces.
     */
    private final AdapterDataObserver dataObserver = new AutoMoreDataObserver(this);

    public AutoMoreRecyclerView(Context context) {
        this(context, null);
    }

    public AutoMoreRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoMoreRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public OnLoadMoreListener getLoadMoreListener() {
        return loadMoreListener;
    }

    public void enableLoadMore() {
        loadMoreEnabled = true;
    }

    public void disableLoadMore() {
        loadMoreEnabled = false;
        loadingMore = false;
        Adapter<?> adapter = getLoadMoreAdapter();
        if (adapter != null) {
            // Unlike handleDataChanged, the row is removed immediately instead of posted.
            adapter.hideLoadMore();
        }
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public int getLoadMoreThreshold() {
        return loadMoreThreshold;
    }

    public void setLoadMoreThreshold(int threshold) {
        // No bound is applied; 0 or less never triggers, since itemCount - lastVisible is always
        // at least 1.
        loadMoreThreshold = threshold;
    }

    @Nullable
    public Adapter<?> getLoadMoreAdapter() {
        RecyclerView.Adapter<?> adapter = getAdapter();
        // Null for a plain RecyclerView.Adapter, in which case loads still fire but no loading row
        // appears.
        return adapter instanceof Adapter ? (Adapter<?>) adapter : null;
    }

    @Override
    public void setAdapter(@Nullable RecyclerView.Adapter adapter) {
        RecyclerView.Adapter<?> old = getAdapter();
        if (old != null) {
            // Moving the observer keeps the replaced adapter's later changes from reaching this
            // list.
            old.unregisterAdapterDataObserver(dataObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(dataObserver);
        }
        // A pending request belonged to the old adapter, so the new one may trigger at once.
        loadingMore = false;
    }

    /** New data arrived: the pending load is over. */
    public static void handleDataChanged(AutoMoreRecyclerView view) {
        if (view != null && view.loadingMore) {
            view.loadingMore = false;
            Adapter<?> adapter = view.getLoadMoreAdapter();
            if (adapter != null && adapter.isLoadMoreShown()) {
                // Posting runs the removal after the current layout or scroll pass, during which
                // RecyclerView rejects adapter change notifications.
                view.post(adapter::hideLoadMore);
            }
        }
    }

    private void checkLoadMore() {
        if (!loadMoreEnabled || loadingMore || loadMoreListener == null) {
            return;
        }
        RecyclerView.Adapter<?> adapter = getAdapter();
        LayoutManager lm = getLayoutManager();
        if (adapter == null || lm == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        int lastVisible = -1;
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch; any other
        // layout manager leaves lastVisible at -1 and never triggers.
        if (lm instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            // Passing null lets the manager allocate one slot per span; the furthest span decides,
            // and empty spans reporting -1 do not lower it.
            int[] last = ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(null);
            for (int p : last) {
                lastVisible = Math.max(lastVisible, p);
            }
        }
        // With 20 items and the default threshold 2, last visible position 18 gives 20 - 18 = 2
        // and fires; position 17 gives 3 and waits. An empty adapter never fires.
        if (itemCount > 0 && lastVisible >= 0 && itemCount - lastVisible <= loadMoreThreshold) {
            // Setting the flag before calling out keeps scroll callbacks arriving meanwhile from
            // sending a second request.
            loadingMore = true;
            Adapter<?> loadMoreAdapter = getLoadMoreAdapter();
            if (loadMoreAdapter != null) {
                // The row is inserted on a later message-loop turn because this runs inside a
                // scroll callback.
                post(loadMoreAdapter::showLoadMore);
            }
            // The argument is the last adapter position, itemCount - 1, not a page number; 19 in
            // the example above.
            loadMoreListener.loadMore(this, itemCount - 1);
        }
    }

    /**
     * An adapter of "normal" items followed, while more are loading, by one loading row.
     */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Normal view types must avoid this value, since getItemViewType and the span lookup treat
         * it as the loading row.
         */
        public static final int VIEW_TYPE_LOAD_MORE = Integer.MAX_VALUE - 1;

        /**
         * Only showLoadMore and hideLoadMore change it, each notifying the matching insert or
         * removal so getItemCount and the view agree.
         */
        private boolean loadMoreShown;

        public abstract int getNormalItemCount();

        public abstract VH onCreateNormalViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType);

        public abstract void onBindNormalViewHolder(VH holder, int position);

        public int getNormalItemViewType(int position) {
            return 0;
        }

        /** The layout of the loading row; 0: a centred progress bar. */
        public int getLoadMoreLayout() {
            return 0;
        }

        public boolean isLoadMoreShown() {
            return loadMoreShown;
        }

        public void showLoadMore() {
            if (!loadMoreShown) {
                loadMoreShown = true;
                notifyItemInserted(getNormalItemCount());
            }
        }

        public void hideLoadMore() {
            if (loadMoreShown) {
                loadMoreShown = false;
                notifyItemRemoved(getNormalItemCount());
            }
        }

        @Override
        public int getItemCount() {
            return getNormalItemCount() + (loadMoreShown ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            // The row is only ever at the last position; every other position is delegated to the
            // subclass.
            if (loadMoreShown && position == getNormalItemCount()) {
                return VIEW_TYPE_LOAD_MORE;
            }
            return getNormalItemViewType(position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == VIEW_TYPE_LOAD_MORE && getLoadMoreLayout() != 0) {
                // ViewHolder is abstract, hence the empty anonymous subclasses here and below.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(getLoadMoreLayout(), parent, false)) {
                };
            }
            if (viewType == VIEW_TYPE_LOAD_MORE) {
                FrameLayout frame = new FrameLayout(parent.getContext());
                frame.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                frame.addView(new ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                return new RecyclerView.ViewHolder(frame) {
                };
            }
            return onCreateNormalViewHolder(LayoutInflater.from(parent.getContext()), parent, viewType);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The loading row has nothing to bind; other holders are cast to VH, so
            // onCreateNormalViewHolder must make the type onBindNormalViewHolder expects.
            if (getItemViewType(position) == VIEW_TYPE_LOAD_MORE) {
                return;
            }
            onBindNormalViewHolder((VH) holder, position);
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // The layout manager is read only at attach time, so a GridLayoutManager set after the
            // adapter gets no full-width loading row.
            LayoutManager lm = recyclerView.getLayoutManager();
            if (lm instanceof GridLayoutManager) {
                final GridLayoutManager grid = (GridLayoutManager) lm;
                final GridLayoutManager.SpanSizeLookup inner = grid.getSpanSizeLookup();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (getItemViewType(position) == VIEW_TYPE_LOAD_MORE) {
                            return grid.getSpanCount();
                        }
                        // Normal positions keep whatever lookup the grid had before, by default
                        // one span each.
                        return inner.getSpanSize(position);
                    }
                });
            }
        }
    }
}
