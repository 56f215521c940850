/*
 * BannerView forwards these callbacks from its pager. The first three carry ViewPager2's
 * page-change arguments unchanged.
 */
package com.bralerix.ui.banner.listener;

/** Page changes of a {@link com.bralerix.ui.banner.BannerView}; onUserSelected follows a page the user dragged to. */
public interface OnPageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onUserSelected(int position);
}
