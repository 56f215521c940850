/*
 * Handles a click on a home section header. Type 4 opens CategoryThemesActivity for the header's
 * key and title with the adapter's source. Any other type opens CategoryListActivity with the
 * source home_category_all.
 */
package com.bralerix.ui.store.home.adapter;

import android.content.Intent;
import android.view.View;

import com.bralerix.ui.CategoryListActivity;
import com.bralerix.ui.CategoryThemesActivity;
import com.bralerix.ui.store.common.titleNav.model.TitleNav;

public final class TitleNavClickListener implements View.OnClickListener {
    public final HomeCategoryAdapter adapter;
    public final Object item;
    public final TitleNav nav;

    public TitleNavClickListener(HomeCategoryAdapter homeCategoryAdapter, Object obj, TitleNav titleNav) {
        this.adapter = homeCategoryAdapter;
        this.item = obj;
        this.nav = titleNav;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        // item is cast to TitleNav, so it must be one; the adapter passes the same object as nav.
        int mType = ((TitleNav) this.item).getType();
        HomeCategoryAdapter homeCategoryAdapter = this.adapter;
        if (mType == 4) {
            intent = CategoryThemesActivity.newIntent(HomeCategoryAdapter.getContext(homeCategoryAdapter), this.nav.getKey(), this.nav.getTitle(), HomeCategoryAdapter.getSource(homeCategoryAdapter));
        } else {
            intent = CategoryListActivity.createBySource(HomeCategoryAdapter.getContext(homeCategoryAdapter), "home_category_all");
        }
        HomeCategoryAdapter.getContext(homeCategoryAdapter).startActivity(intent);
    }
}
