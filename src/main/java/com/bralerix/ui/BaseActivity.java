package com.bralerix.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

/**
 * Common activity base: status-bar styling once the content view is set, the page name used in
 * reports, snackbars and opening URLs.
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


    /** True once the page is finishing or gone; late callbacks check it before touching views. */
    public boolean isActivityDestroyed() {
        return isFinishing() || isDestroyed();
    }
}
