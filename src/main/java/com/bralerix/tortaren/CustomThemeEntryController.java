/*
 * Toggles visibility of a home entry view and its tips view, showing the tips only until a stored
 * flag records that they have appeared once.
 */
package com.bralerix.tortaren;

import android.annotation.SuppressLint;
import android.view.View;

import com.bralerix.utils.app.SharedPreferencesUtils;

public class CustomThemeEntryController {
    private final static String SP_IS_TIPS_SHOW = "sp_is_home_entry_tips_show_";

    @SuppressLint("RestrictedApi")
    public static void hideHomeEntry(View view, View iv_tips) {
        // If either view is null, neither is hidden.
        if (iv_tips == null || view == null) {
            return;
        }
        iv_tips.setVisibility(View.GONE);
        view.setVisibility(View.GONE);
    }

    public static void hideTips(View iv_tips) {
        if (iv_tips == null) {
            return;
        }
        iv_tips.setVisibility(View.GONE);
    }

    public static void showTips(View iv_tips) {
        if (iv_tips == null) {
            return;
        }

        // The flag defaults to false, so the first call shows the tips and sets it; later calls
        // leave the view's visibility unchanged.
        boolean isShow = SharedPreferencesUtils.getBoolean(SP_IS_TIPS_SHOW, false);
        if (!isShow) {
            iv_tips.setVisibility(View.VISIBLE);
            SharedPreferencesUtils.setBoolean(SP_IS_TIPS_SHOW, true);
        }
    }
}
