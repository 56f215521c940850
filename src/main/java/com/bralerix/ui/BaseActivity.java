package com.bralerix.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bralerix.plugin.R;
import com.google.android.material.snackbar.Snackbar;

/**
 * Common activity base: status-bar styling once the content view is set, the page name used in
 * reports, snackbars, opening URLs and the permission dialogs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private boolean statusBarInitialized;

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        // The status bar is styled once, after the first content view is in place.
        if (!statusBarInitialized) {
            statusBarInitialized = true;
            initStatusBar();
        }
    }

    /** Styles the status bar; the default keeps the theme's. */
    public void initStatusBar() {
    }

    /** The name this page is reported under. */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /** The view snackbars attach to. */
    public View getRootLayout() {
        return findViewById(android.R.id.content);
    }

    public void showSnackbar(@StringRes int resId) {
        View root = getRootLayout();
        if (root != null) {
            Snackbar.make(root, resId, Snackbar.LENGTH_SHORT).show();
        }
    }

    /** Opens url in a viewer; false when no activity can open it. */
    public boolean startUrl(@NonNull String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return true;
        } catch (ActivityNotFoundException | SecurityException e) {
            return false;
        }
    }

    /**
     * Explains why a permission is needed. The positive button runs onPositive (which normally
     * asks for the permission again); the negative one runs onNegative, if any, and closes.
     */
    public void showPermissionNeedGrantDialog(@NonNull String message,
                                              @Nullable MaterialDialog.SingleButtonCallback onNegative,
                                              @Nullable MaterialDialog.SingleButtonCallback onPositive) {
        if (isFinishing()) {
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .content(message)
                .positiveText(android.R.string.ok)
                .negativeText(android.R.string.cancel);
        if (onPositive != null) {
            builder.onPositive(onPositive);
        }
        if (onNegative != null) {
            builder.onNegative(onNegative);
        }
        builder.show();
    }

    /**
     * Tells the user a permission was denied. Without onPositive the positive button opens this
     * app's system settings page, where the permission can be granted.
     */
    public void showPermissionDeniedDialog(@Nullable MaterialDialog.SingleButtonCallback onPositive,
                                           @Nullable MaterialDialog.SingleButtonCallback onNegative) {
        if (isFinishing()) {
            return;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .content(R.string.permission_denied_content)
                .positiveText(R.string.permission_go_settings)
                .negativeText(android.R.string.cancel);
        if (onPositive != null) {
            builder.onPositive(onPositive);
        } else {
            builder.onPositive((dialog, which) -> openAppSettings());
        }
        if (onNegative != null) {
            builder.onNegative(onNegative);
        }
        builder.show();
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null));
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No settings screen to open.
        }
    }
}
