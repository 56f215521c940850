/*
 * Handles a click on the DIY theme banner. It takes the context from the home adapter and starts
 * CreateThemeActivity with a tracking spec built for origin Home and false as the last argument.
 */
package com.bralerix.ui.store.home.adapter;

import android.view.View;

import com.quaberia.diy.theme.DiyThemeReporter;
import com.quaberia.diy.theme.create.CreateThemeActivity;

public final class DiyBannerClickListener implements View.OnClickListener {
    public final HomeCategoryAdapter adapter;

    public DiyBannerClickListener(HomeCategoryAdapter homeCategoryAdapter) {
        this.adapter = homeCategoryAdapter;
    }

    @Override
    public final void onClick(View v) {
        HomeCategoryAdapter homeCategoryAdapter = this.adapter;
        HomeCategoryAdapter.getContext(homeCategoryAdapter).startActivity(CreateThemeActivity.newIntent(HomeCategoryAdapter.getContext(homeCategoryAdapter), DiyThemeReporter.buildOriginTrackSpec("Home"), false));
    }
}
