package com.bralerix.ui.themes.detail;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Observer dispatcher for the detail activity; kind chooses the handler and the cast type, so
 * reordering cases breaks every caller using these numbers.
 */
public final class ThemeDetailActivityLambda implements Function1 {
    public final int kind;
    public final ThemeDetailActivity owner;

    public ThemeDetailActivityLambda(ThemeDetailActivity themeDetailActivity, int i) {
        this.kind = i;
        this.owner = themeDetailActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ThemeDetailActivity.onLoadingChanged(this.owner, (Boolean) obj);
            case 1:
                return ThemeDetailActivity.onErrorChanged(this.owner, (Boolean) obj);
            case 2:
                return ThemeDetailActivity.onApplyFinished(this.owner, (Unit) obj);
            case 3:
                // Unboxed here, so a null value throws a NullPointerException instead of reaching
                // the handler.
                return ThemeDetailActivity.onUnlockStateChanged(this.owner, ((Boolean) obj).booleanValue());
            case 4:
                return ThemeDetailActivity.onToastMessage(this.owner, (String) obj);
            case 5:
                return ThemeDetailActivity.onAdVisibilityChanged(this.owner, (Boolean) obj);
            case 6:
                return ThemeDetailActivity.onThemeLoaded(this.owner, (Theme) obj);
            case 7:
                return ThemeDetailActivity.onDownloadStateChanged(this.owner, (Boolean) obj);
            case 8:
                return ThemeDetailActivity.onThemeStatusChanged(this.owner, (ThemeStatus) obj);
            // Kinds above 8 all land here and expect an Integer progress.
            default:
                return ThemeDetailActivity.onDownloadProgressChanged(this.owner, (Integer) obj);
        }
    }
}
