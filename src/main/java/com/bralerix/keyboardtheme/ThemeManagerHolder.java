/*
 * Holds the ThemeManager singleton, fetched once when the class initializes.
 */
package com.bralerix.keyboardtheme;

public abstract class ThemeManagerHolder {
    public static final ThemeManager themeManager = ThemeManager.getInstance();
}
