/*
 * Keeps the downloads screen's current fragment and options menu in step with the selected
 * ViewPager page, and ignores scroll callbacks.
 */
package com.bralerix.ui;

import androidx.viewpager.widget.ViewPager;

public final class DownloadPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MyDownloadsActivity activity;

    public DownloadPageChangeListener(MyDownloadsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        /*unused*/
    }

    @Override
    public void onPageSelected(int position) {
        // The page position indexes the activity's fragment list directly, so that list must be in
        // page order.
        MyDownloadsActivity.setCurrentFragment(activity, (BaseFragment) MyDownloadsActivity.getFragments(activity)
                .get(position));
        if (MyDownloadsActivity.getMenuItem(activity) != null) {
            MyDownloadsActivity.updateMenuItem(activity, MyDownloadsActivity.getMenuItemState(activity));
        }
        // invalidateOptionsMenu makes the system prepare the options menu again.
        activity.invalidateOptionsMenu();
    }

    @Override
    public void onPageScrollStateChanged(int state) {/*unused*/}
}
