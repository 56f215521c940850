/*
 * Restyles the downloads tab strip whenever a tab is selected, passing the selected-text and
 * normal colours to StoreTabLayoutUtils.updateTabIndicator. Unselect and reselect events are
 * ignored, and TabSelectRunnable applies the same restyle after it switches pages.
 */
package com.bralerix.ui;

import com.google.android.material.tabs.TabLayout;
import com.bralerix.plugin.R;
import com.bralerix.utils.StoreTabLayoutUtils;

public final class DownloadTabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final MyDownloadsActivity activity;

    public DownloadTabSelectedListener(MyDownloadsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        StoreTabLayoutUtils.updateTabIndicator(MyDownloadsActivity.getTabLayout(activity),
                R.color.download_tab_selected_text_color,
                R.color.download_tab_normal_color);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {/*unused*/}

    @Override
    public void onTabReselected(TabLayout.Tab tab) {/*unused*/}
}
