package com.bralerix.plugin;

/**
 * Build constants of the release build. The Android plugin generates this class in a Gradle build;
 * this project builds with Maven, so the release values are kept here.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ikeyboard.theme.pastel.girly";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "1.1.0_0530";

    /** Developer logging and test switches. */
    public static final boolean DEV = false;
    /** Install attribution reporting is built in. */
    public static final boolean APPSFLYER_ENABLED = true;
    /** Subscriptions are built in. */
    public static final boolean SUBSCRIBE_ENABLED = true;
    /** Release build; read boxed by some callers ({@code IS_RELEASE.booleanValue()}). */
    public static final Boolean IS_RELEASE = true;
    /** The on-device neural word prediction engine may be used (device checks still apply). */
    public static final boolean IS_USE_RNN_ENGINE = true;
    /** The third-party input engine is not built in. */
    public static final boolean IS_USE_KIKA_ENGINE = false;
    /** Not the full (internal) version: developer entries stay hidden. */
    public static final boolean IS_FULL_VERSION = false;

    private BuildConfig() {
    }
}
