/*
 * Supplies the three tabs of the sticker store pager: trending, all and the user's own stickers.
 * getItem builds the fragment for a position and getPageTitle gives the matching title. getCount
 * fixes the count at 3, so positions run from 0 to 2.
 */
package com.bralerix.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bralerix.plugin.R;
import com.bralerix.ui.fragment.Sticker2ManagementFragment;
import com.bralerix.ui.fragment.Sticker2StoreAllFragment;
import com.bralerix.ui.fragment.Sticker2StoreTrendingFragment;

public final class StickerStorePagerAdapter extends FragmentPagerAdapter {
    public final FragmentManager fragmentManager;
    public final int viewPagerId;
    public final Sticker2StoreActivity activity;

    public StickerStorePagerAdapter(Sticker2StoreActivity sticker2StoreActivity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.activity = sticker2StoreActivity;
        this.viewPagerId = R.id.view_pager;
    }

    @Override
    public final Fragment getItem(int position) {
        Sticker2StoreActivity sticker2StoreActivity = this.activity;
        if (position == 0) {
            // The trending and management tabs are created by class name through
            // Fragment.instantiate, while the all-stickers tab uses its factory with false.
            return Fragment.instantiate(sticker2StoreActivity, Sticker2StoreTrendingFragment.class.getName());
        }
        if (position == 1) {
            return Sticker2StoreAllFragment.newInstance(false);
        }
        if (position == 2) {
            return Fragment.instantiate(sticker2StoreActivity, Sticker2ManagementFragment.class.getName());
        }
        // Null is returned for positions outside 0 to 2; the count of 3 keeps the pager from
        // asking for them.
        return null;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        Sticker2StoreActivity sticker2StoreActivity = this.activity;
        // Position 1 gives the "all" title and position 2 the "mine" title. Any other position,
        // including 0, gives the trending title.
        if (position != 1) {
            if (position != 2) {
                return sticker2StoreActivity.getString(R.string.sticker2_store_title_trending);
            }
            return sticker2StoreActivity.getString(R.string.title_mine);
        }
        return sticker2StoreActivity.getString(R.string.sticker2_store_title_all);
    }

    @Override
    public final int getCount() {
        return 3;
    }
}
