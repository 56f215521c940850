/*
 * Base activity that subclasses extend for shared page plumbing. It styles the status bar through
 * an overridable hook, once, after the first content view is set. It builds the two permission
 * dialogs and tracks at most one dialog through showDialog. A main-thread handler runs delayed
 * tasks only while the page is alive. onDestroy drops pending tasks and closes the tracked dialog
 * before the parent's teardown.
 */
package com.bralerix.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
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
 * reports, snackbars and opening URLs.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Guards initStatusBar so that later setContentView calls, which also trigger
     * onContentChanged, do not style the bar again.
     */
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
        // The platform's content frame, so a snackbar sits above whatever layout the subclass set;
        // subclasses may return another view.
        return findViewById(android.R.id.content);
    }

    public void showSnackbar(@StringRes int resId) {
        View root = getRootLayout();
        // A subclass's getRootLayout may return null; then nothing is shown.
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


    /** True once the page is finishing or gone; late callbacks check it before touching views. */
    public boolean isActivityDestroyed() {
        return isFinishing() || isDestroyed();
    }
    /** Explains why a permission is needed; positive goes on to ask for it. Both buttons close the dialog. */
    public void showPermissionNeedGrantDialog(String content, @Nullable MaterialDialog.SingleButtonCallback onNegative,
                                              @Nullable MaterialDialog.SingleButtonCallback onPositive) {
        new MaterialDialog.Builder(this)
                .content(content)
                .positiveText(android.R.string.ok)
                .onPositive(new ClosingCallback(onPositive))
                .negativeText(android.R.string.cancel)
                .onNegative(new NullSafeDismissCallback(onNegative))
                .show();
    }

    /** Tells that a permission was denied; positive opens this app's system settings. */
    public void showPermissionDeniedDialog(@Nullable MaterialDialog.SingleButtonCallback onNegative,
                                           @Nullable MaterialDialog.SingleButtonCallback onPositive) {
        new MaterialDialog.Builder(this)
                .content(R.string.permission_denied_content)
                .positiveText(R.string.permission_go_settings)
                .onPositive(new AppSettingsCallback(this, onPositive))
                .negativeText(android.R.string.cancel)
                .onNegative(new ClosingCallback(onNegative))
                .show();
    }

    /**
     * Only the latest dialog passed to showDialog; null after dismissDialog.
     */
    private android.app.Dialog mShownDialog;
    /**
     * Bound to the main looper so postDelay tasks run on the UI thread whichever thread posts
     * them.
     */
    private final android.os.Handler mHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** Shows the dialog as this page's one dialog, closing the one shown before. */
    public void showDialog(android.app.Dialog dialog) {
        // The previous dialog is closed only if it is a different object and still showing;
        // passing the same dialog again leaves it open.
        if (mShownDialog != null && mShownDialog != dialog && mShownDialog.isShowing()) {
            mShownDialog.dismiss();
        }
        mShownDialog = dialog;
        // The dialog is recorded even while the page is closing, so dismissDialog or onDestroy can
        // still close it. show is skipped then, and when the dialog is already visible.
        if (dialog != null && !isActivityDestroyed() && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /** Closes the dialog shown with showDialog, if any. */
    public void dismissDialog() {
        if (mShownDialog != null && mShownDialog.isShowing()) {
            mShownDialog.dismiss();
        }
        mShownDialog = null;
    }

    /** Runs the task on the main thread after the delay, unless the page is gone by then. */
    public void postDelay(Runnable task, long delayMillis) {
        // The liveness check runs when the task fires, not when it is posted, since the page may
        // close during the delay.
        mHandler.postDelayed(() -> {
            if (!isActivityDestroyed()) {
                task.run();
            }
        }, delayMillis);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending postDelay task, so none fires after destruction.
        mHandler.removeCallbacksAndMessages(null);
        dismissDialog();
        super.onDestroy();
    }
}
