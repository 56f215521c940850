/*
 * Stacks two children in one frame: a full-size recycler view and, drawn above it, a state frame
 * holding a progress bar and an icon, text and button column. Only one of list and state frame is
 * meant to be visible: showProgress and showEmptyText hide the list, while showList, called
 * directly or by the adapter observer when items arrive, hides the state frame. An
 * EmptyViewCallback, when set, receives the state views and shows them itself, leaving the
 * built-in content untouched. setAdapter moves the observer between adapters so only the current
 * adapter can switch the view back to its list.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.R;

/**
 * A list page: an {@link AutoMoreRecyclerView} with a progress state and an empty state (text and
 * an optional retry button). The owner may take over how those states look through an
 * {@link EmptyViewCallback}. The list is shown again when its adapter reports items.
 */
public class UltimateRecyclerView extends FrameLayout {

    /** Shows the empty and progress states in the owner's own views. */
    public interface EmptyViewCallback {
        /**
         * Called with the state frame, the text and the retry listener when showEmptyText gets a
         * listener.
         */
        void showEmpty(View view, CharSequence text, View.OnClickListener listener);

        /**
         * Called after the list is hidden and the state frame shown; the callback decides what the
         * progress bar and empty content show.
         */
        void showProgress(UltimateRecyclerView recyclerView, View progressView);

        /**
         * Variant used when showEmptyText has no listener, so no retry action applies.
         */
        void showEmpty(View view, CharSequence text);
    }

    private final AutoMoreRecyclerView recyclerView;
    private final ProgressBar progressView;
    private final FrameLayout emptyView;
    private final LinearLayout emptyContent;
    private final TextView emptyText;
    private final Button emptyButton;
    /**
     * Optional; null means the built-in views are shown and hidden directly.
     */
    private EmptyViewCallback emptyViewCallback;

    /**
     * Only full changes and insertions are observed, so removing items never hides the list; it
     * just stays as it is.
     */
    private final RecyclerView.AdapterDataObserver showListObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            showListIfItems();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            showListIfItems();
        }
    };

    public UltimateRecyclerView(Context context) {
        this(context, null);
    }

    public UltimateRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UltimateRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        recyclerView = new AutoMoreRecyclerView(context);
        // Default manager so the list works before a caller sets its own; setLayoutManager
        // replaces it.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The empty view holds the progress and the empty state, by the ids an EmptyViewCallback's
        // owner looks up in it.
        emptyView = new FrameLayout(context);
        emptyView.setVisibility(GONE);
        progressView = new ProgressBar(context);
        progressView.setId(R.id.progressContainer);
        progressView.setVisibility(GONE);
        emptyView.addView(progressView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        emptyContent = new LinearLayout(context);
        emptyContent.setId(R.id.empty_layout_empty);
        emptyContent.setOrientation(LinearLayout.VERTICAL);
        emptyContent.setGravity(Gravity.CENTER);
        AppCompatImageView emptyIcon = new AppCompatImageView(context);
        emptyIcon.setId(R.id.empty_icon);
        emptyContent.addView(emptyIcon);
        emptyText = new AppCompatTextView(context);
        emptyText.setId(R.id.empty_title);
        emptyText.setGravity(Gravity.CENTER);
        emptyContent.addView(emptyText);
        emptyButton = new Button(context);
        emptyButton.setId(R.id.empty_btn_empty);
        // The button starts with the retry label; showEmptyText decides its visibility.
        emptyButton.setText(R.string.status_page_retry);
        emptyContent.addView(emptyButton);
        emptyView.addView(emptyContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        // Added after the list, so FrameLayout draws it on top when both are visible.
        addView(emptyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public AutoMoreRecyclerView getRecyclerView() {
        return recyclerView;
    }

    public AutoMoreRecyclerView getmRecyclerView() {
        return recyclerView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public void setEmptyViewCallback(EmptyViewCallback callback) {
        emptyViewCallback = callback;
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return recyclerView.getLayoutManager();
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setAdapter(RecyclerView.Adapter adapter) {
        // The old adapter must lose the observer first, or its later notifications would still
        // switch this view to the list; it also lets the same adapter be set again, since
        // registering one observer twice throws.
        RecyclerView.Adapter<?> old = recyclerView.getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(showListObserver);
        }
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(showListObserver);
            // Checks at once so an adapter that already has items shows the list without waiting
            // for a notification; an empty one leaves the current state as it is.
            showListIfItems();
        }
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return recyclerView.getAdapter();
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        recyclerView.setHasFixedSize(hasFixedSize);
    }

    public void addOnScrollListener(@NonNull RecyclerView.OnScrollListener listener) {
        recyclerView.addOnScrollListener(listener);
    }

    public void removeOnScrollListener(@NonNull RecyclerView.OnScrollListener listener) {
        recyclerView.removeOnScrollListener(listener);
    }

    public void addItemDecoration(@NonNull RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setOnLoadMoreListener(AutoMoreRecyclerView.OnLoadMoreListener listener) {
        recyclerView.setOnLoadMoreListener(listener);
    }

    public void enableLoadMore() {
        recyclerView.enableLoadMore();
    }

    public void disableLoadMore() {
        recyclerView.disableLoadMore();
    }

    /** Hides the list and shows the progress state. */
    public void showProgress() {
        recyclerView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
        if (emptyViewCallback != null) {
            // With a callback, emptyContent and progressView keep whatever visibility they had;
            // the callback must set them.
            emptyViewCallback.showProgress(this, progressView);
        } else {
            emptyContent.setVisibility(GONE);
            progressView.setVisibility(VISIBLE);
        }
    }

    /** Hides the list and shows the text, with a retry button when a listener is given. */
    public void showEmptyText(CharSequence text, @Nullable View.OnClickListener listener) {
        recyclerView.setVisibility(GONE);
        // Hidden before either branch, so a progress bar left by the built-in showProgress does
        // not stay over the empty state.
        progressView.setVisibility(GONE);
        emptyView.setVisibility(VISIBLE);
        if (emptyViewCallback != null) {
            if (listener != null) {
                emptyViewCallback.showEmpty(emptyView, text, listener);
            } else {
                emptyViewCallback.showEmpty(emptyView, text);
            }
            return;
        }
        emptyText.setText(text);
        emptyButton.setVisibility(listener != null ? VISIBLE : GONE);
        // Passing null also clears any earlier retry listener, not just the button's visibility.
        emptyButton.setOnClickListener(listener);
        emptyContent.setVisibility(VISIBLE);
    }

    public void showEmptyText(CharSequence text) {
        showEmptyText(text, null);
    }

    /** Shows the list (hiding progress and empty states). */
    public void showList() {
        emptyView.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
    }

    private void showListIfItems() {
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        // Requires at least one item; zero items, or no adapter, leave the progress or empty state
        // showing.
        if (adapter != null && adapter.getItemCount() > 0) {
            showList();
        }
    }
}
