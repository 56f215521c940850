/*
 * Answers questions about other installed packages through PackageManager: whether one is present,
 * its version code and whether it carries the same signing certificates as this app, and opens the
 * system uninstall screen for one. Every query turns lookup failures into a negative answer
 * instead of throwing.
 */
package com.bralerix.utils.app;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Arrays;

/**
 * Questions about installed packages (theme, sound and sticker packs are separate apps).
 */
public final class PackageUtil {

    private PackageUtil() {
    }

    public static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            // Flags 0 fetch only the basic package info; a NameNotFoundException is the
            // not-installed answer.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the pack of that package name is already on the device. */
    public static boolean hasDownloaded(Context context, String packageName) {
        return isPackageInstalled(context, packageName);
    }

    /** The installed version code, or -1 when the package is not installed. */
    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context, String packageName) {
        try {
            return context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            return -1;
        }
    }

    /** Whether the package is installed and signed with the same certificate as this app. */
    @SuppressWarnings("deprecation")
    public static boolean isThemePackageInstalledBySignature(Context context, String packageName) {
        if (!isPackageInstalled(context, packageName)) {
            return false;
        }
        try {
            PackageManager pm = context.getPackageManager();
            Signature[] theirs = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures;
            Signature[] ours = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Arrays.equals compares the certificate lists element by element and in order; an
            // empty or null list for the other package is refused, so two unsigned results never
            // count as a match.
            return theirs != null && theirs.length > 0 && Arrays.equals(theirs, ours);
        } catch (Exception e) {
            return false;
        }
    }

    /** Asks the system to uninstall the package. */
    public static void uninstallAPK(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        // The new-task flag lets a non-Activity context start the screen; a failure such as no
        // handler for the intent is logged, not thrown.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            LogUtils.error(e);
        }
    }
}
