package com.bralerix.ui.themes.group.detail;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.bralerix.plugin.track.ResType;
import com.tallatro.util.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 router for ThemePackDetailActivity1 events, keeping the same kind numbers and argument
 * types as ThemePackDetailCallback.
 */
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
                return ThemePackDetailActivity1.onManualPopClick(this.activity, (android.view.View) obj);
            case 1:
                return ThemePackDetailActivity1.handleBackPress(this.activity, (OnBackPressedCallback) obj);
            case 2:
                return ThemePackDetailActivity1.onLoadingChanged(this.activity, (Boolean) obj);
            case 3:
                return ThemePackDetailActivity1.showErrorState(this.activity, (Event) obj);
            case 4:
                return ThemePackDetailActivity1.onContentReady(this.activity, (Event) obj);
            case 5:
                return ThemePackDetailActivity1.requestRewardAd(this.activity, (ResType) obj);
            case 6:
                return ThemePackDetailActivity1.onApplyConfirmed(this.activity, (Boolean) obj);
            case 7:
                // Unboxing here means a null Boolean for kind 7 throws NullPointerException before
                // the handler runs.
                return ThemePackDetailActivity1.onApplyAllFinished(this.activity, ((Boolean) obj).booleanValue());
            // Any unlisted kind is handled as the enter pop show event, cast to Unit.
            default:
                return ThemePackDetailActivity1.onEnterPopShow(this.activity, (Unit) obj);
        }
    }
}
