/*
 * Builds a FrameLayout that stacks a full-size RecyclerView with a centred ProgressBar and a
 * centred empty-state TextView, both hidden at first. Subclasses supply the adapter, the layout
 * manager, the log name and the loading. The adapter and layout manager are created once, the
 * first time the page is shown or its adapter is asked for. startShow runs that setup, then fetch,
 * then trackShow, and the show and hide helpers keep the spinner and the empty text from showing
 * at once.
 */
package com.bralerix.inputmethod.keyboard;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.R;

/**
 * One page of the keyboard's sticker panel: a list filled through the subclass's adapter, a
 * spinner while it loads, and a text when it has nothing (for the recent page, a tap on it leads
 * to where stickers are found).
 */
public abstract class BaseItemView extends FrameLayout {
    /**
     * Colour handed to subclasses, starting as the secondary text colour until setColor replaces
     * it.
     */
    protected int mColor;
    protected RecyclerView mRecyclerView;
    private final ProgressBar mProgress;
    private final TextView mEmpty;

    public BaseItemView(Context context) {
        super(context);
        mColor = ContextCompat.getColor(context, R.color.text_color_secondary);
        mRecyclerView = new RecyclerView(context);
        // Scroll state changes are forwarded to the overridable onScrollStateChanged, so a
        // subclass gets them without adding its own listener.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                BaseItemView.this.onScrollStateChanged(recyclerView, newState);
            }
        });
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mProgress = new ProgressBar(context);
        mProgress.setVisibility(GONE);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mEmpty = new TextView(context);
        mEmpty.setText(R.string.empty_data);
        mEmpty.setVisibility(GONE);
        addView(mEmpty, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public abstract RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter(Context context);

    public abstract RecyclerView.LayoutManager createLayoutManager(Context context);

    /** The page's name in the app's event log. */
    public abstract String getKAELayout();

    /** Loads the page's items. */
    public abstract void fetch();

    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    /** The list's adapter, made on first use. */
    public RecyclerView.Adapter<RecyclerView.ViewHolder> getAdapter() {
        setAdapterIfNecessary();
        return (RecyclerView.Adapter<RecyclerView.ViewHolder>) mRecyclerView.getAdapter();
    }

    public void setAdapterIfNecessary() {
        // The null adapter check makes the setup run only once, and the layout manager is set
        // before the adapter.
        if (mRecyclerView.getAdapter() == null) {
            mRecyclerView.setLayoutManager(createLayoutManager(getContext()));
            mRecyclerView.setAdapter(createAdapter(getContext()));
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setColor(int color) {
        mColor = color;
    }

    /** The page comes on screen. */
    public void startShow() {
        setAdapterIfNecessary();
        // The adapter already exists when fetch runs, so a subclass's fetch can fill it.
        fetch();
        trackShow();
    }

    public void trackShow() {
    }

    /** The page goes off screen. */
    public void stopShow() {
    }

    public void onDestroy() {
    }

    public void showProgress() {
        // The empty text is hidden first, so the spinner and the empty text never show together.
        mEmpty.setVisibility(GONE);
        mProgress.setVisibility(VISIBLE);
    }

    public void hideProgress() {
        mProgress.setVisibility(GONE);
    }

    public void hideProgressView() {
        hideProgress();
        mEmpty.setVisibility(GONE);
    }

    public void showEmpty() {
        hideProgress();
        // The listener is cleared so that a plain empty state does not keep the recent page's tap
        // action.
        mEmpty.setOnClickListener(null);
        mEmpty.setVisibility(VISIBLE);
    }

    public void showRecentEmpty() {
        showEmpty();
        // This is set after showEmpty, which clears the listener. The base class returns null
        // here, so a tap does nothing unless a subclass overrides getRecentEmptyClickListener.
        mEmpty.setOnClickListener(getRecentEmptyClickListener());
    }

    public View.OnClickListener getRecentEmptyClickListener() {
        return null;
    }
}
