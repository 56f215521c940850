/*
 * Click listener for ThemeDownloadActivity: kind 0 finishes the activity, and any other kind
 * applies the theme.
 */
package com.bralerix.ui.themes.download;

import android.view.View;

public final class ThemeDownloadActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final ThemeDownloadActivity owner;

    public ThemeDownloadActivityClickListener(ThemeDownloadActivity themeDownloadActivity, int kind) {
        this.kind = kind;
        this.owner = themeDownloadActivity;
    }

    @Override
    public final void onClick(View view) {
        // The clicked View is not used and only kind decides the action, so each button needs an
        // instance built with its own kind.
        switch (this.kind) {
            case 0:
                this.owner.finish();
                return;
            default:
                this.owner.onApplyTheme();
                return;
        }
    }
}
