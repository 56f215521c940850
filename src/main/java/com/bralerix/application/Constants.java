/*
 * Holds the package-name prefixes that identify installable keyboard theme APKs; the class cannot
 * be instantiated.
 */
package com.bralerix.application;

/** App-wide constants. */
public final class Constants {
    /** Package name prefixes of installable keyboard theme APKs. */
    public static final String[] APK_PACKAGE_NAME_THEMES = {"com.ikeyboard.theme", "com.neon.led.theme"};

    private Constants() {
    }
}
