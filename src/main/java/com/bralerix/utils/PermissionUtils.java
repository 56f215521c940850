/*
 * Static checks on declared and granted permissions, plus a way to send the user to this app's
 * settings page when permissions are missing. showRequestPermissionPopup takes the application
 * context from ApplicationHelper, so it needs no activity, and calls its listener only after the
 * settings screen has been started.
 */
package com.bralerix.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.bralerix.utils.app.LogUtils;

/**
 * Runtime permission helpers.
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** Whether the app's manifest asks for the permission at all. */
    public static boolean hasPermission(Context context, String permission) {
        if (context == null || permission == null) {
            return false;
        }
        try {
            // GET_PERMISSIONS fills requestedPermissions from the manifest; a permission declared
            // there gives true whether or not it is granted.
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            if (info.requestedPermissions != null) {
                for (String p : info.requestedPermissions) {
                    if (permission.equals(p)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a missing package, is logged and falls through to false.
            LogUtils.error(e);
        }
        return false;
    }

    /** Whether the permission is granted now. */
    public static boolean isPermissionGranted(Context context, String permission) {
        // A null context or permission gives false without calling ContextCompat.
        return context != null && permission != null
                && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Logs the outcome of a permission request. */
    public static void tracePermission(Context context, String permission) {
        LogUtils.i("PermissionUtils", permission + " granted=" + isPermissionGranted(context, permission));
    }

    /** The intent that opens this app's page in the system settings. */
    public static Intent startInstalledAppDetailsIntent(Context context) {
        // The package: URI selects this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        return intent;
    }

    /** Tells a keyboard-side permission request what happened to it. */
    public interface PermissionPopupListener {
        void onPopupShown();
    }

    /**
     * Asks from the keyboard for permissions it lacks: a keyboard cannot show the system dialog, so
     * the user is sent to this app's page in the system settings with the title and content as a toast.
     */
    public static void showRequestPermissionPopup(String[] permissions, String content, String title,
                                                  PermissionPopupListener listener) {
        Context context = com.bralerix.application.ApplicationHelper.getInstance().getContext();
        boolean missing = false;
        for (String permission : permissions) {
            // Accumulates over all entries, so one denied permission is enough; an empty array
            // leaves missing false, and a null array throws in the loop.
            missing |= !isPermissionGranted(context, permission);
        }
        if (!missing) {
            // Nothing is shown and the listener is not called when every permission is granted.
            return;
        }
        android.widget.Toast.makeText(context, title + "\n" + content, android.widget.Toast.LENGTH_LONG).show();
        Intent intent = startInstalledAppDetailsIntent(context);
        // Needed because the application context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Not reached if startActivity throws.
        if (listener != null) {
            listener.onPopupShown();
        }
    }
}
