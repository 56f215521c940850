/*
 * Routes a single-argument callback to one of four ThemeDownloadActivity handlers by kind (status,
 * progress, loading view or download failure) and returns Unit.INSTANCE.
 */
package com.bralerix.ui.themes.download;

import com.bralerix.ui.themes.detail.ThemeStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemeDownloadActivityLambda implements Function1 {
    public final int kind;
    public final ThemeDownloadActivity owner;

    public ThemeDownloadActivityLambda(ThemeDownloadActivity themeDownloadActivity, int kind) {
        this.kind = kind;
        this.owner = themeDownloadActivity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                this.owner.setThemeStatusView((ThemeStatus) value); return Unit.INSTANCE;
            case 1:
                this.owner.setDownloadProgressView((Integer) value); return Unit.INSTANCE;
            // Kind 2 ignores the value, so it can be fed Unit or null. The other kinds cast it,
            // and a wrong type throws ClassCastException.
            case 2:
                this.owner.showDownloadLoadingView(); return Unit.INSTANCE;
            default:
                this.owner.onDownloadFailed((Boolean) value); return Unit.INSTANCE;
        }
    }
}
