/*
 * Routes Function1 calls to ThemePackDetailActivity1 handlers; the kind given at construction
 * decides which handler runs, and invoke returns Unit.INSTANCE in every branch.
 */
package com.bralerix.ui.themes.group.detail;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.bralerix.plugin.track.ResType;
import com.tallatro.util.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemePackDetailActivity1Callback implements Function1 {
    public final ThemePackDetailActivity1 activity;
    public final int kind;

    public ThemePackDetailActivity1Callback(ThemePackDetailActivity1 themePackDetailActivity1, int kind) {
        this.kind = kind;
        this.activity = themePackDetailActivity1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                this.activity.onManualPopClick((android.view.View) obj); return Unit.INSTANCE;
            case 1:
                this.activity.handleBackPress((OnBackPressedCallback) obj); return Unit.INSTANCE;
            case 2:
                this.activity.onLoadingChanged((Boolean) obj); return Unit.INSTANCE;
            // Kinds 3 and 4 ignore the argument, so any value, null included, reaches the
            // no-argument handler.
            case 3:
                this.activity.onDownloadFailed(); return Unit.INSTANCE;
            case 4:
                this.activity.onDownloadded(); return Unit.INSTANCE;
            case 5:
                this.activity.onUnlockClick((ResType) obj); return Unit.INSTANCE;
            case 6:
                this.activity.onApplyAllIng((Boolean) obj); return Unit.INSTANCE;
            // Unboxes the Boolean, so a null value throws NullPointerException here, whereas kind
            // 6 passes the boxed Boolean on unchanged.
            case 7:
                this.activity.onApplyAll(((Boolean) obj).booleanValue()); return Unit.INSTANCE;
            // Any kind not matched above, negative or 8 and up, runs onZalleRioReady and ignores
            // the argument.
            default:
                this.activity.onZalleRioReady(); return Unit.INSTANCE;
        }
    }
}
