/*
 * Immutable pair of a drawable resource id and a package name, both set once in the constructor.
 */
package com.bralerix.model.app;

import androidx.annotation.DrawableRes;

/** One share target of the share list: its icon and the app's package (null: the system chooser). */
public class ThemeShare {
    @DrawableRes
    private final int icon;
    private final String pkgName;

    public ThemeShare(@DrawableRes int icon, String pkgName) {
        this.icon = icon;
        this.pkgName = pkgName;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    public String getPkgName() {
        return pkgName;
    }
}
