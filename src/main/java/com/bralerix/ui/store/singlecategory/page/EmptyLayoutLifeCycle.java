/*
 * Connects the fragment's EmptyLayout to its empty-state views. When the empty view is created,
 * its title and button are stored in the fragment through the fragment's static setters, and the
 * button gets a click listener. Hiding and showing need no extra work.
 */
package com.bralerix.ui.store.singlecategory.page;

import android.view.View;
import android.widget.TextView;

import androidx.browser.browseractions.EmptyButtonClickListener;

import com.bralerix.plugin.R;
import com.bralerix.widget.EmptyLayout;

public final class EmptyLayoutLifeCycle implements EmptyLayout.LifeCycle {
    public final SingleCategoryThemeListFragment fragment;

    public EmptyLayoutLifeCycle(SingleCategoryThemeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCreate(View view) {
        SingleCategoryThemeListFragment fragment = this.fragment;
        SingleCategoryThemeListFragment.setEmptyTitleTV(fragment, (TextView) view.findViewById(R.id.empty_title));
        SingleCategoryThemeListFragment.setEmptyBtn(fragment, (TextView) view.findViewById(R.id.empty_btn));
        // Reads the button back from the fragment, so it must come after setEmptyBtn.
        SingleCategoryThemeListFragment.getEmptyBtn(fragment).setOnClickListener(new EmptyButtonClickListener(this, 8));
    }

    @Override
    public final void onHide() {

    }

    @Override
    public final void onShow() {

    }
}
