package com.bralerix.ui.themes.group.zallerio;

import android.view.View;

import com.bralerix.plugin.track.ResType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Same routing shape as ZallerioDetailCallback but bound to ThemePackZallerioDetailFragment1, with
 * its own handler names for each kind.
 */
public final class ZallerioDetailFragment1Callback implements Function1 {
    public final ThemePackZallerioDetailFragment1 fragment;
    public final int kind;

    public ZallerioDetailFragment1Callback(ThemePackZallerioDetailFragment1 themePackZallerioDetailFragment1, int kind) {
        this.kind = kind;
        this.fragment = themePackZallerioDetailFragment1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Kinds 0, 1 and 4 expect Integer, 2 expects Unit, 3 a ResType, and 5 onward a View; a
        // mismatched value fails at the cast.
        switch (this.kind) {
            case 0:
                return ThemePackZallerioDetailFragment1.onProgressChanged(this.fragment, (Integer) obj);
            case 1:
                return ThemePackZallerioDetailFragment1.onDownloadStateChanged(this.fragment, (Integer) obj);
            case 2:
                return ThemePackZallerioDetailFragment1.onZalleRioApplied(this.fragment, (Unit) obj);
            case 3:
                return ThemePackZallerioDetailFragment1.onResTypeChanged(this.fragment, (ResType) obj);
            case 4:
                return ThemePackZallerioDetailFragment1.onZalleRioBgChanged(this.fragment, (Integer) obj);
            case 5:
                return ThemePackZallerioDetailFragment1.onUnlockClick2(this.fragment, (android.view.View) obj);
            case 6:
                return ThemePackZallerioDetailFragment1.onDownloadClick(this.fragment, (android.view.View) obj);
            // Any kind outside 0 to 6 ends up as the apply click, so a mistyped kind does not
            // raise an error here.
            default:
                return ThemePackZallerioDetailFragment1.onApplyClick(this.fragment, (android.view.View) obj);
        }
    }
}
