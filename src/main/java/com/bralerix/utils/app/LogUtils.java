/*
 * Sends app log lines through android.util.Log: verbose and info calls pass a gate that opens for
 * developer builds or when the platform reports the tag loggable at that level, while every error
 * overload writes at once. tag() makes prefixed names short enough for that loggable check.
 * Untagged error overloads share one fixed default tag and differ only in whether the stack is
 * attached or a caller frame is named.
 */
package com.bralerix.utils.app;

import android.util.Log;

import com.bralerix.plugin.BuildConfig;

/**
 * App logging. Verbose and info output appear only in developer builds or when the tag is made
 * loggable ({@code adb shell setprop log.tag.<TAG> VERBOSE}); errors are always logged.
 */
public final class LogUtils {

    private static final String PREFIX = "KB_";
    private static final String DEFAULT_TAG = "LogUtils";

    private LogUtils() {
    }

    /** A tag with the app prefix, kept within the platform's 23-character limit. */
    public static String tag(String name) {
        String tag = PREFIX + name;
        // With the three-letter prefix, names longer than 20 characters are cut: a 25-character
        // name gives 28 characters, trimmed to the first 23.
        return tag.length() > 23 ? tag.substring(0, 23) : tag;
    }

    /** Whether verbose output for this tag is on. */
    public static boolean verbose(String tag) {
        // The developer flag short-circuits, so in those builds the platform setting is never
        // consulted.
        return BuildConfig.DEV || isLoggable(tag, Log.VERBOSE);
    }

    /** Logs the message object (its toString is built only when verbose output is on). */
    public static void v(String tag, Object message) {
        if (verbose(tag)) {
            Log.v(tag, String.valueOf(message));
        }
    }

    public static void i(String tag, String message) {
        if (BuildConfig.DEV || isLoggable(tag, Log.INFO)) {
            Log.i(tag, message);
        }
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void error(Throwable throwable) {
        Log.e(DEFAULT_TAG, String.valueOf(throwable), throwable);
    }

    /** Logs the error; {@code withStack} false logs only its message. */
    public static void error(Throwable throwable, boolean withStack) {
        if (withStack) {
            error(throwable);
        } else {
            Log.e(DEFAULT_TAG, String.valueOf(throwable));
        }
    }

    /** Logs the error with the call site {@code depth} frames above the caller. */
    public static void error(Throwable throwable, int depth) {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // 0: getStackTrace, 1: this method, 2: the caller.
        int index = 2 + Math.max(0, depth);
        // A negative depth counts as 0; a depth past the stack's end leaves the location empty, so
        // the line starts with ": ".
        String where = index < stack.length ? stack[index].toString() : "";
        Log.e(DEFAULT_TAG, where + ": " + throwable, throwable);
    }

    /** Whether error output for this tag is on; errors are always logged. */
    public static boolean error(String tag) {
        return true;
    }

    /** Logs the error under {@code tagOrMessage} (callers pass a tag or a short message). */
    public static void error(String tagOrMessage, Throwable throwable) {
        Log.e(tagOrMessage, String.valueOf(throwable), throwable);
    }

    public static void error(String tag, Throwable throwable, boolean withStack) {
        if (withStack) {
            Log.e(tag, String.valueOf(throwable), throwable);
        } else {
            Log.e(tag, String.valueOf(throwable));
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }

    private static boolean isLoggable(String tag, int level) {
        try {
            // Longer tags skip the platform check and count as off; any RuntimeException from
            // Log.isLoggable is also read as off rather than breaking the caller's log statement.
            return tag != null && tag.length() <= 23 && Log.isLoggable(tag, level);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
