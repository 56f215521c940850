/*
 * Handles a click on one horizontal category thumb. It reads the context through the adapter and
 * starts CategoryThemesActivity for the thumb's key and name, passing 18 and the source tag
 * home_category.
 */
package com.bralerix.ui.store.home.adapter;

import android.content.Intent;
import android.view.View;

import com.bralerix.ui.CategoryThemesActivity;
import com.bralerix.ui.store.category.model.CategoryThumb;

public final class CategoryThumbClickListener implements View.OnClickListener {
    public final CategoryHorizontalAdapter adapter;
    public final CategoryThumb thumb;

    public CategoryThumbClickListener(CategoryHorizontalAdapter adapter, CategoryThumb item) {
        super();
        this.adapter = adapter;
        this.thumb = item;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = CategoryThemesActivity.newIntent(CategoryHorizontalAdapter.getContext(adapter), thumb.getKey(), thumb.getName(), 18, "home_category");
        CategoryHorizontalAdapter.getContext(adapter).startActivity(intent);
    }
}
