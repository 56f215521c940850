package com.bralerix.ui.themes.download;

import com.bralerix.ui.themes.detail.ThemeStatus;

import kotlin.jvm.functions.Function1;

/**
 * Observer dispatcher for the download screen; kinds above 2 all go to the error handler.
 */
public final class ThemeDownloadActivityLambda implements Function1 {
    public final int kind;
    public final ThemeDownloadActivity owner;

    public ThemeDownloadActivityLambda(ThemeDownloadActivity themeDownloadActivity, int i) {
        this.kind = i;
        this.owner = themeDownloadActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ThemeDownloadActivity.onThemeStatusChanged(this.owner, (ThemeStatus) obj);
            case 1:
                return ThemeDownloadActivity.onDownloadProgressChanged(this.owner, (Integer) obj);
            case 2:
                return ThemeDownloadActivity.onLoadingChanged(this.owner, (Boolean) obj);
            default:
                return ThemeDownloadActivity.onErrorChanged(this.owner, (Boolean) obj);
        }
    }
}
