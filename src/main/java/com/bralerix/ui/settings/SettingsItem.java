/*
 * Holds one settings row's action id and title string resource. AppSettingsActivity switches on
 * the ID_ constants and ignores any other id.
 */
package com.bralerix.ui.settings;

import androidx.annotation.StringRes;

/** One row of the app settings: what it does ({@link #id}) and its title. */
public final class SettingsItem {
    public static final int ID_ACTIVATE = 1;
    public static final int ID_RATE = 2;
    public static final int ID_SHARE = 3;
    public static final int ID_PRIVACY_POLICY = 4;
    public static final int ID_PRIVACY_OPTIONS = 5;
    public static final int ID_ABOUT = 6;

    public final int id;
    @StringRes
    public final int title;

    public SettingsItem(int id, @StringRes int title) {
        this.id = id;
        this.title = title;
    }
}
