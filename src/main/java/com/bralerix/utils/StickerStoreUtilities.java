/*
 * Shows a DialogFragment under a tag. If a fragment with that tag already exists, the show is
 * skipped unless replace asks for the existing one to be removed first.
 */
package com.bralerix.utils;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class StickerStoreUtilities {
    private static String stickerVipConfig = null;

    public static void showDialogFragment(FragmentManager fm, DialogFragment fragment, String tag) {
        showDialogFragment(fm, fragment, tag, false);
    }

    public static void showDialogFragment(FragmentManager fm, DialogFragment fragment, String tag, boolean replace) {
        try {
            Fragment f = fm.findFragmentByTag(tag);
            if (f != null) {
                if (replace) {
                    // The removal is committed allowing state loss, so it does not throw after
                    // state is saved. It runs before the transaction that show() commits next.
                    FragmentTransaction transaction = fm.beginTransaction();
                    transaction.remove(f);
                    transaction.commitAllowingStateLoss();
                } else {
                    return;
                }
            }
            fragment.show(fm, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
