/*
 * Lets one object serve ThemePackDetailActivity1 both as the tab configuration strategy for a
 * TabLayoutMediator and as the callback for an activity result launcher, forwarding each call to
 * an activity method.
 */
package com.bralerix.ui.themes.group.detail;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

public final class ThemePackDetailActivity1TabCallback implements TabLayoutMediator.TabConfigurationStrategy, ActivityResultCallback {
    public final ThemePackDetailActivity1 activity;

    public ThemePackDetailActivity1TabCallback(ThemePackDetailActivity1 themePackDetailActivity1) {
        this.activity = themePackDetailActivity1;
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
