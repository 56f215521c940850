/*
 * Keeps an ImageShowActivity's gallery and stored position in step with its ViewPager. On each
 * page selection it moves the gallery one step forward or back, records the new position and
 * stores it under "image_show_page_selected". Scroll events and state changes are ignored.
 */
package com.bralerix.ui;

import androidx.viewpager.widget.ViewPager;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {

    public final ViewPagerSetupRunnable owner;

    // Viewpager Listener
    public PageChangeListener(ViewPagerSetupRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        final ImageShowActivity activity = owner.activity;
        // Only a difference of exactly one page moves the gallery. A jump from page 2 to page 5
        // gives an offset of 3, so the gallery stays put, though the position still becomes 5.
        final int offset = position - ImageShowActivity.getCurrentPosition(activity);
        if (offset == 1) {
            ImageShowActivity.getGallery(activity).next();
        } else if (offset == -1) {
            ImageShowActivity.getGallery(activity).previous();
        }
        ImageShowActivity.setCurrentPosition(activity, position);
        ImageShowActivity.getStorage(activity).put("image_show_page_selected", ImageShowActivity.getCurrentPosition(activity));
    }

    @Override
    public final void onPageScrollStateChanged(int state) {

    }
}
