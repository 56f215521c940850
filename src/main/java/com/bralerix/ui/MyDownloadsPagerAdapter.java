/*
 * Supplies the My Downloads pager from the activity's fragment list and reads that list again on
 * every call. The count, page fragments and titles therefore all follow the current list. Each
 * title is chosen by the fragment's class.
 */
package com.bralerix.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.bralerix.zallerio.ui.fragment.ZalleRioManagementFragment;
import com.bralerix.emoticon.ui.fragment.EmoticonManagementFragment;
import com.bralerix.plugin.R;
import com.bralerix.sound.ui.fragment.SoundManagementFragment;
import com.bralerix.ui.fragment.DiyManagementFragment;
import com.bralerix.ui.fragment.Sticker2ManagementFragment;
import com.bralerix.ui.fragment.ThemeManagementFragment;

public final class MyDownloadsPagerAdapter extends FragmentStatePagerAdapter {
    public final MyDownloadsActivity activity;

    public MyDownloadsPagerAdapter(MyDownloadsActivity activity, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // Count and items read the same list. By the FragmentStatePagerAdapter contract, the list
        // may only change before notifyDataSetChanged is called.
        return MyDownloadsActivity.getFragments(activity).size();
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return MyDownloadsActivity.getFragments(activity).get(position);
    }

    @NonNull
    @Override
    public CharSequence getPageTitle(int position) {
        Fragment fragment = MyDownloadsActivity.getFragments(activity).get(position);
        // Example: a SoundManagementFragment at any position gets R.string.title_sound, while a
        // DiyManagementFragment gets R.string.group_name_custom.
        if (fragment instanceof ThemeManagementFragment) {
            return activity.getString(R.string.title_theme);
        } else if (fragment instanceof Sticker2ManagementFragment) {
            return activity.getString(R.string.title_sticker_store);
        } else if (fragment instanceof DiyManagementFragment) {
            return activity.getString(R.string.group_name_custom);
        } else if (fragment instanceof ZalleRioManagementFragment) {
            return activity.getString(R.string.title_zallerio);
        } else if (fragment instanceof SoundManagementFragment) {
            return activity.getString(R.string.title_sound);
        } else if (fragment instanceof EmoticonManagementFragment) {
            return activity.getString(R.string.title_emotion);
        }
        // Any fragment class not listed above falls back to the theme title.
        return activity.getString(R.string.title_theme);
    }
}
