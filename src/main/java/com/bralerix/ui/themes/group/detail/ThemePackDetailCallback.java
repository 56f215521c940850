/*
 * Wraps a ThemePackDetailActivity so that nine of its handlers can be passed wherever a Kotlin
 * Function1 is expected; the kind chosen at construction fixes which handler a given instance
 * calls.
 */
package com.bralerix.ui.themes.group.detail;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.bralerix.plugin.track.ResType;
import com.tallatro.util.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemePackDetailCallback implements Function1 {
    public final ThemePackDetailActivity activity;
    /**
     * Kinds 0 to 7 each map to one handler; every other value falls through to the default branch.
     */
    public final int kind;

    public ThemePackDetailCallback(ThemePackDetailActivity themePackDetailActivity, int kind) {
        this.kind = kind;
        this.activity = themePackDetailActivity;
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
            // No argument is forwarded for kinds 3 and 4, so the incoming value is dropped.
            case 3:
                this.activity.onDownloadFailed(); return Unit.INSTANCE;
            case 4:
                this.activity.onDownloadded(); return Unit.INSTANCE;
            case 5:
                this.activity.onUnlockClick((ResType) obj); return Unit.INSTANCE;
            case 6:
                this.activity.onApplyAllIng((Boolean) obj); return Unit.INSTANCE;
            // Unboxing means a null value here throws NullPointerException before onApplyAll runs.
            case 7:
                this.activity.onApplyAll(((Boolean) obj).booleanValue()); return Unit.INSTANCE;
            // Reached for any kind below 0 or above 7; the argument is not used.
            default:
                this.activity.onZalleRioReady(); return Unit.INSTANCE;
        }
    }
}
