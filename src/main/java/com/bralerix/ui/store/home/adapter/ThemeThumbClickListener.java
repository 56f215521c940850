/*
 * Handles a click on one home theme thumb. It keeps the thumb and the position captured at bind
 * time and hands both back to HomeCategoryAdapter.onThumbClick, which chooses between the store
 * link and the detail screen.
 */
package com.bralerix.ui.store.home.adapter;

import android.view.View;

import com.kika.kikaguide.moduleBussiness.theme.model.ThemeThumb;

public final class ThemeThumbClickListener implements View.OnClickListener {
    public final HomeCategoryAdapter adapter;
    public final int position;
    public final ThemeThumb thumb;

    public ThemeThumbClickListener(HomeCategoryAdapter adapter, ThemeThumb thumb, int position) {
        this.adapter = adapter;
        this.thumb = thumb;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        this.adapter.onThumbClick(this.thumb, this.position);
    }
}
