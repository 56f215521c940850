/*
 * Routes an UltimateRecyclerView's empty and progress states to Sticker2ManagementActivity. Both
 * showEmpty forms show the given text with the recommend-empty button label. Only the
 * three-argument form passes a click listener; the two-argument form passes null. The view and
 * progressView arguments are not read.
 */
package com.bralerix.ui;

import android.view.View;

import com.bralerix.plugin.R;
import com.bralerix.widget.UltimateRecyclerView;

public final class ManagementEmptyViewCallback implements UltimateRecyclerView.EmptyViewCallback {

    public final Sticker2ManagementActivity activity;

    public ManagementEmptyViewCallback(Sticker2ManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void showEmpty(View view, CharSequence text, View.OnClickListener listener) {
        activity.showEmptyMessage(text, activity.getString(R.string.sticker2_action_recommend_empty_button), listener);
    }

    @Override
    public final void showProgress(UltimateRecyclerView recyclerView, View progressView) {
        activity.showProgress();
    }

    @Override
    public final void showEmpty(View view, CharSequence text) {
        Sticker2ManagementActivity activity = this.activity;
        activity.showEmptyMessage(text, activity.getString(R.string.sticker2_action_recommend_empty_button), null);
    }
}
