package com.bralerix.ui.themes.group.detail;

import android.view.View;

import androidx.activity.OnBackPressedCallback;

import com.bralerix.plugin.track.ResType;
import com.tallatro.util.Event;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 router for ThemePackDetailActivity events; kind picks the handler and the required
 * argument type.
 */
public final class ThemePackDetailCallback implements Function1 {
    public final ThemePackDetailActivity activity;
    public final int kind;

    public ThemePackDetailCallback(ThemePackDetailActivity themePackDetailActivity, int kind) {
        this.kind = kind;
        this.activity = themePackDetailActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ThemePackDetailActivity.onPopClick(this.activity, (android.view.View) obj);
            case 1:
                return ThemePackDetailActivity.onBackPressedHandled(this.activity, (OnBackPressedCallback) obj);
            case 2:
                return ThemePackDetailActivity.onLoadingChanged(this.activity, (Boolean) obj);
            case 3:
                return ThemePackDetailActivity.onLoadError(this.activity, (Event) obj);
            case 4:
                return ThemePackDetailActivity.onPagesLoaded(this.activity, (Event) obj);
            case 5:
                return ThemePackDetailActivity.onRewardAdRequested(this.activity, (ResType) obj);
            case 6:
                return ThemePackDetailActivity.onApplyRequested(this.activity, (Boolean) obj);
            case 7:
                // Kind 7 unboxes the Boolean, so a null value throws NullPointerException here,
                // unlike the other Boolean kinds that pass the boxed value on.
                return ThemePackDetailActivity.openTryoutOnFinish(this.activity, ((Boolean) obj).booleanValue());
            // Kinds outside 0 to 7 are all treated as the pop shown event with a Unit argument.
            default:
                return ThemePackDetailActivity.onPopShown(this.activity, (Unit) obj);
        }
    }
}
