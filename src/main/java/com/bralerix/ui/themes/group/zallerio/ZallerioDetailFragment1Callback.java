/*
 * Calls instance methods of ThemePackZallerioDetailFragment1 directly, choosing the method by the
 * kind fixed at construction and returning Unit.INSTANCE to satisfy Function1.
 */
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
    /**
     * Kinds 0 to 4 carry observed values (Integer, Unit or ResType) and 5 and above carry the
     * clicked View; any kind above 6, or below 0, runs onApplyClick.
     */
    public final int kind;

    public ZallerioDetailFragment1Callback(ThemePackZallerioDetailFragment1 themePackZallerioDetailFragment1, int kind) {
        this.kind = kind;
        this.fragment = themePackZallerioDetailFragment1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A value of the wrong runtime type for the selected kind throws ClassCastException before
        // the handler runs.
        switch (this.kind) {
            case 0:
                this.fragment.onProgressChanged((Integer) obj); return Unit.INSTANCE;
            case 1:
                this.fragment.onDownloadStateChanged((Integer) obj); return Unit.INSTANCE;
            case 2:
                // The Unit cast accepts only Unit or null; the handler receives the event with no
                // data attached.
                this.fragment.onZalleRioApplied((Unit) obj); return Unit.INSTANCE;
            case 3:
                this.fragment.onResTypeChanged((ResType) obj); return Unit.INSTANCE;
            case 4:
                this.fragment.onZalleRioBgChanged((Integer) obj); return Unit.INSTANCE;
            case 5:
                this.fragment.onUnlockClick2((android.view.View) obj); return Unit.INSTANCE;
            case 6:
                this.fragment.onDownloadClick((android.view.View) obj); return Unit.INSTANCE;
            default:
                this.fragment.onApplyClick((android.view.View) obj); return Unit.INSTANCE;
        }
    }
}
