/*
 * Supplies the three pages of the sticker store pager: popular, all, and a management page titled
 * with title_mine. FragmentPagerAdapter calls getItem only when the FragmentManager has no
 * fragment for a position yet. After that, the existing fragment is reused. getPageTitle gives the
 * tab text for the same positions.
 */
package com.bralerix.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.bralerix.plugin.R;
import com.bralerix.ui.fragment.Sticker2ManagementFragment;
import com.bralerix.ui.fragment.Sticker2StoreAllFragment;
import com.bralerix.ui.fragment.Sticker2StorePopularFragment;

public final class StickerStorePagerAdapter2 extends FragmentPagerAdapter {

    public final Sticker2StoreOptimizedActivity activity;
    public final FragmentManager fragmentManager;
    public final int viewPagerId;

    public StickerStorePagerAdapter2(Sticker2StoreOptimizedActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentManager = fragmentManager;
        this.activity = activity;
        this.viewPagerId = R.id.view_pager;
    }

    @Override
    public final Fragment getItem(int position) {
        Sticker2StoreOptimizedActivity activity = this.activity;
        if (position == 0) {
            // Fragment.instantiate builds the fragment by class name through its no-argument
            // constructor and attaches these empty arguments.
            Bundle args = new Bundle();
            return Fragment.instantiate(activity, Sticker2StorePopularFragment.class.getName(), args);
        }
        if (position == 1) {
            Bundle args = new Bundle();
            return Fragment.instantiate(activity, Sticker2StoreAllFragment.class.getName(), args);
        }
        if (position == 2) {
            Bundle args = new Bundle();
            // The management page is the only one given extra_source_type.
            args.putInt("extra_source_type", 2);
            return Fragment.instantiate(activity, Sticker2ManagementFragment.class.getName(), args);
        }
        // getCount of 3 keeps the pager from asking for any other position.
        return null;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        Context context = activity;
        // Any position other than 1 and 2 gets the popular title, so position 0 does.
        if (position != 1) {
            if (position != 2) {
                return context.getString(R.string.sticker2_store_title_popular);
            }
            return context.getString(R.string.title_mine);
        }
        return context.getString(R.string.sticker2_store_title_all);
    }

    @Override
    public final int getCount() {
        return 3;
    }
}
