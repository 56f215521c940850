package com.bralerix.ui.themes.group.zallerio;

import android.view.View;

import com.bralerix.plugin.track.ResType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Single Function1 shape for eight ThemePackZallerioDetailFragment callbacks: observed values for
 * kinds 0 to 4 and button clicks for the rest.
 */
public final class ZallerioDetailCallback implements Function1 {
    public final ThemePackZallerioDetailFragment fragment;
    public final int kind;

    public ZallerioDetailCallback(ThemePackZallerioDetailFragment themePackZallerioDetailFragment, int kind) {
        this.kind = kind;
        this.fragment = themePackZallerioDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast for each kind must match what the caller delivers; an Integer sent to a View
        // kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ThemePackZallerioDetailFragment.onDownloadProgress(this.fragment, (Integer) obj);
            case 1:
                return ThemePackZallerioDetailFragment.onUnlockStateChanged(this.fragment, (Integer) obj);
            case 2:
                return ThemePackZallerioDetailFragment.onZalleRioApplied(this.fragment, (Unit) obj);
            case 3:
                return ThemePackZallerioDetailFragment.onChangeUnlockClick(this.fragment, (ResType) obj);
            case 4:
                return ThemePackZallerioDetailFragment.onZalleRioBgChanged(this.fragment, (Integer) obj);
            case 5:
                return ThemePackZallerioDetailFragment.onUnlockButtonClick(this.fragment, (android.view.View) obj);
            case 6:
                return ThemePackZallerioDetailFragment.onUnlockFreeClick(this.fragment, (android.view.View) obj);
            // Kinds 7 and above, and any unlisted value, are handled as the apply button click.
            default:
                return ThemePackZallerioDetailFragment.onApplyButtonClick(this.fragment, (android.view.View) obj);
        }
    }
}
