/*
 * Lifecycle hook for an EmptyLayout on the category themes screen. When the empty view is created,
 * it hands the title and button views to the activity and makes the retry view call
 * CategoryThemesActivity.retry. Show and hide do nothing.
 */
package com.bralerix.ui;

import android.view.View;
import android.widget.TextView;

import com.bralerix.plugin.R;
import com.bralerix.widget.EmptyLayout;

public final class EmptyStateCallback implements EmptyLayout.LifeCycle {

    public final CategoryThemesActivity activity;

    public EmptyStateCallback(CategoryThemesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCreate(View container) {
        /* find all children */
        CategoryThemesActivity.bindEmptyTitle(activity, (TextView) container.findViewById(R.id.empty_title));
        CategoryThemesActivity.bindEmptyButton(activity, (TextView) container.findViewById(R.id.empty_btn));
        /* config views */
        CategoryThemesActivity.getRetryView(activity).setOnClickListener(v -> CategoryThemesActivity.retry(activity));
    }

    @Override
    public final void onShow() {

    }

    @Override
    public final void onHide() {

    }
}
