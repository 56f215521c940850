/*
 * A FrameLayout that builds two centred children of its own: a ProgressBar, and an error column
 * with a message and a retry button, both starting GONE. Showing either one hides the other, so at
 * most one is visible. Hiding one never shows the other, so both can be hidden. A click on retry
 * calls whatever listener is set at click time.
 */
package com.bralerix.ui.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bralerix.plugin.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The loading and error states of a page: a spinner while loading, or an error message with a
 * retry button that calls the retry listener. Hidden parts are GONE; the view itself stays as the
 * layout sets it.
 */
public class StatusPageView extends FrameLayout {

    private final ProgressBar loadingView;
    private final LinearLayout errorView;
    /**
     * Read at click time, so it can be replaced after construction; null makes the retry button do
     * nothing.
     */
    private Function0<Unit> retryListener;

    public StatusPageView(Context context) {
        this(context, null);
    }

    public StatusPageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StatusPageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadingView = new ProgressBar(context);
        loadingView.setVisibility(GONE);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        errorView = new LinearLayout(context);
        errorView.setOrientation(LinearLayout.VERTICAL);
        errorView.setGravity(Gravity.CENTER);
        errorView.setVisibility(GONE);
        TextView message = new TextView(context);
        message.setText(R.string.network_error);
        message.setGravity(Gravity.CENTER);
        errorView.addView(message);
        Button retry = new Button(context);
        // A fixed id lets code outside this class find the retry button with findViewById.
        retry.setId(R.id.status_page_retry);
        retry.setText(R.string.status_page_retry);
        retry.setOnClickListener(v -> {
            if (retryListener != null) {
                retryListener.invoke();
            }
        });
        errorView.addView(retry);
        addView(errorView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setLoadingVisible(boolean visible) {
        loadingView.setVisibility(visible ? VISIBLE : GONE);
        // Showing the spinner hides the error; hiding it leaves the error as it was.
        if (visible) {
            errorView.setVisibility(GONE);
        }
    }

    public boolean isLoadingVisible() {
        // Reflects only this view's own flag; it stays true while a parent is hidden.
        return loadingView.getVisibility() == VISIBLE;
    }

    public void setErrorVisible(boolean visible) {
        errorView.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            loadingView.setVisibility(GONE);
        }
    }

    /** For a flag read from LiveData: null hides the error. */
    public void setErrorVisible(@androidx.annotation.Nullable Boolean visible) {
        // Boolean.TRUE.equals treats null and false alike, so a LiveData value not yet set hides
        // the error.
        setErrorVisible(Boolean.TRUE.equals(visible));
    }

    public boolean isErrorVisible() {
        return errorView.getVisibility() == VISIBLE;
    }

    public void setRetryListener(Function0<Unit> listener) {
        retryListener = listener;
    }

    public Function0<Unit> getRetryListener() {
        return retryListener;
    }
}
