/*
 * Forwards two framework callbacks into ThemePackDetailActivity: activity results from a
 * registered launcher go to onGalvedexResult, and tab setup requests from a TabLayoutMediator go
 * to bindTabTitle.
 */
package com.bralerix.ui.themes.group.detail;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class ThemePackDetailTabCallback implements TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback {
    public final ThemePackDetailActivity activity;

    public ThemePackDetailTabCallback(ThemePackDetailActivity themePackDetailActivity) {
        this.activity = themePackDetailActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public void onActivityResult(Object obj) {
        this.activity.onGalvedexResult((ActivityResult) obj);
    }

    @Override // com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        this.activity.bindTabTitle(tab, position);
    }
}
