/*
 * A frame holding one centered TextView that fills it; show sets the message and decides whether
 * the whole frame takes taps.
 */
package com.bralerix.inputmethod.keyboard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/** The error state shown in place of content that failed to load; a tap retries when offered. */
public class ErrorView extends FrameLayout {
    public interface OnClickListener {
        void onClick(ErrorView errorView);
    }

    private final TextView mText;

    public ErrorView(Context context) {
        this(context, null);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mText = new TextView(context);
        mText.setGravity(Gravity.CENTER);
        addView(mText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void show(String text, OnClickListener retry) {
        mText.setText(text);
        // A non-null retry is wrapped so the callback receives this ErrorView rather than the
        // tapped View; null removes any earlier listener.
        setOnClickListener(retry == null ? null : v -> retry.onClick(this));
        // Needed because setOnClickListener(null) does not turn clickability off, so a view that
        // once offered retry would otherwise keep taking taps.
        setClickable(retry != null);
    }
}
