/*
 * Requests a garbage collection and then pending finalization, which the VM may treat only as a
 * hint.
 */
package com.bralerix.utils;

/**
 * System hooks.
 */
public final class SystemUtil {

    private SystemUtil() {
    }

    /** Asks the VM to collect garbage after large bitmaps were dropped. */
    public static void callSystemGc() {
        System.gc();
        System.runFinalization();
    }
}
