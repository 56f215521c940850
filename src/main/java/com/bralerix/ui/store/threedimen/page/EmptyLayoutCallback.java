/*
 * Lifecycle hooks for the fragment's EmptyLayout. onCreate looks up the title and button in the
 * empty view, stores them in the fragment through its static setters and puts a click listener on
 * the button, while onShow and onHide do nothing.
 */
package com.bralerix.ui.store.threedimen.page;

import android.view.View;
import android.widget.TextView;

import androidx.browser.browseractions.TargetClickListener;

import com.bralerix.plugin.R;
import com.bralerix.widget.EmptyLayout;

public final class EmptyLayoutCallback implements EmptyLayout.LifeCycle {
    public final CategoryThreeDimensionFragment fragment;

    public EmptyLayoutCallback(CategoryThreeDimensionFragment categoryThreeDimensionFragment) {
        this.fragment = categoryThreeDimensionFragment;
    }

    @Override
    public final void onCreate(View view) {
        // Both ids must be present in the empty view; a missing button leaves null and the
        // listener call below throws.
        CategoryThreeDimensionFragment.setEmptyTitleTV(this.fragment, (TextView) view.findViewById(R.id.empty_title));
        CategoryThreeDimensionFragment.setEmptyBtn(this.fragment, (TextView) view.findViewById(R.id.empty_btn));
        CategoryThreeDimensionFragment.getEmptyBtn(this.fragment).setOnClickListener(new TargetClickListener(this, 9));
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onHide() {
    }
}
