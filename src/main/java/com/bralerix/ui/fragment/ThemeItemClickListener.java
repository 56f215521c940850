/*
 * Applies a tapped theme from the theme management list through ThemeManager.
 */
package com.bralerix.ui.fragment;

import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.ui.adapter.ThemeManagementExpandableAdapter;

/** A tap on an installed theme in My downloads makes it the keyboard's theme. */
public final class ThemeItemClickListener implements ThemeManagementExpandableAdapter.OnItemClickListener {
    private final ThemeManagementFragment fragment;

    public ThemeItemClickListener(ThemeManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(KeyboardTheme theme) {
        // Nothing happens once the fragment is detached, or when the tapped theme is already in
        // use, so repeated taps on the current theme do nothing.
        if (fragment.getActivity() == null || ThemeManager.getInstance().isCurrentUsingTheme(theme)) {
            return;
        }
        ThemeManager.getInstance().applyKeyboardTheme(theme, true);
    }
}
