/*
 * Wraps a page's content in a frame that can also show an inflated empty view and a centred
 * progress bar, each toggled on its own. Both extra views exist only after startWork, so the show
 * calls that touch them do nothing before it, and a LifeCycle must be set before startWork to
 * receive onCreate.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bralerix.plugin.R;

/**
 * A frame around a page's content that can switch to an empty/error view (layout_empty_view, with
 * empty_title and empty_btn) or a progress spinner. The children declared in XML are the content.
 * The owner sets a {@link LifeCycle}, then calls {@link #startWork()} once, which builds the empty
 * view and hands it to {@link LifeCycle#onCreate(View)}.
 */
public class EmptyLayout extends FrameLayout {

    /** Follows the empty view: created once, then shown and hidden. */
    public interface LifeCycle {
        void onCreate(View container);

        void onShow();

        void onHide();
    }

    private LifeCycle lifeCycle;
    private View emptyView;
    private ProgressBar progressView;

    public EmptyLayout(Context context) {
        super(context);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEmptyLifeCycle(LifeCycle lifeCycle) {
        this.lifeCycle = lifeCycle;
    }

    /** Builds the empty and progress views (both hidden); later calls do nothing. */
    public void startWork() {
        if (emptyView != null) return;
        // Inflating against this frame with attachToRoot false gives the view frame layout params
        // from its XML root; it is then added explicitly.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_view, this, false);
        emptyView.setVisibility(GONE);
        addView(emptyView);
        progressView = new ProgressBar(getContext());
        progressView.setVisibility(GONE);
        // Added last, the progress bar draws above the content and the empty view.
        addView(progressView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if (lifeCycle != null) lifeCycle.onCreate(emptyView);
    }

    public void showContent(boolean show) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Before startWork both helper fields are null, so every child is toggled.
            if (child != emptyView && child != progressView) child.setVisibility(show ? VISIBLE : GONE);
        }
    }

    public void showEmpty(boolean show) {
        if (emptyView == null) return;
        boolean shown = emptyView.getVisibility() == VISIBLE;
        emptyView.setVisibility(show ? VISIBLE : GONE);
        // Callbacks fire only on a real change: a second showEmpty(true) leaves onShow uncalled.
        if (lifeCycle != null && shown != show) {
            if (show) lifeCycle.onShow(); else lifeCycle.onHide();
        }
    }

    public void showProgress(boolean show) {
        if (progressView != null) progressView.setVisibility(show ? VISIBLE : GONE);
    }

}
