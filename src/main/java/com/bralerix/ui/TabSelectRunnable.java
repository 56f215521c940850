/*
 * Switches the downloads ViewPager to a fixed page without animation and restyles the tab
 * indicator to match. Nothing happens while the activity has no view pager, and as a Runnable it
 * can be posted to run later.
 */
package com.bralerix.ui;

import com.bralerix.plugin.R;
import com.bralerix.utils.StoreTabLayoutUtils;

public final class TabSelectRunnable implements Runnable {
    public final MyDownloadsActivity activity;
    public final int position;

    public TabSelectRunnable(MyDownloadsActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void run() {
        if (MyDownloadsActivity.getViewPager(activity) != null) {
            MyDownloadsActivity.getViewPager(activity).setCurrentItem(position, false);
            StoreTabLayoutUtils.updateTabIndicator(MyDownloadsActivity.getTabLayout(activity),
                    R.color.download_tab_selected_text_color,
                    R.color.download_tab_normal_color);
        }
    }
}
