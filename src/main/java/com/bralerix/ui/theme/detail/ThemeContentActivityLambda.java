/*
 * Routes a single-argument callback to one of twelve ThemeContentActivity handlers, chosen by the
 * kind fixed at construction. Each case casts the argument to the type its handler takes and
 * returns Unit.INSTANCE, so one class can fill any Kotlin Function1 slot the activity needs.
 */
package com.bralerix.ui.theme.detail;

import com.kika.kikaguide.moduleBussiness.theme.model.Designer;
import com.bralerix.ui.themes.detail.ThemeStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemeContentActivityLambda implements Function1 {
    /**
     * Selects the handler in invoke. Values 0 through 10 each match one case, and any other value,
     * negative or larger, falls through to updateThemeStatus.
     */
    public final int kind;
    public final ThemeContentActivity owner;

    public ThemeContentActivityLambda(ThemeContentActivity themeContentActivity, int kind) {
        this.kind = kind;
        this.owner = themeContentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The casts are not checked against kind. For example, kind 10 given an Integer instead of
        // a Long throws ClassCastException, so whatever feeds each kind must emit the matching
        // type.
        switch (this.kind) {
            case 0:
                this.owner.showAuthorName((String) obj); return Unit.INSTANCE;
            case 1:
                this.owner.updateDownloadProgress((Integer) obj); return Unit.INSTANCE;
            case 2:
                this.owner.showNetworkError((Boolean) obj); return Unit.INSTANCE;
            case 3:
                this.owner.hideAdContainer((Boolean) obj); return Unit.INSTANCE;
            case 4:
                this.owner.openDesigner((Designer) obj); return Unit.INSTANCE;
            case 5:
                this.owner.showRewardProgress((Boolean) obj); return Unit.INSTANCE;
            case 6:
                this.owner.finishIfRequested((Boolean) obj); return Unit.INSTANCE;
            case 7:
                this.owner.startKeyboardTryout((String) obj); return Unit.INSTANCE;
            case 8:
                this.owner.loadAuthorAvatar((String) obj); return Unit.INSTANCE;
            case 9:
                this.owner.loadImagePreview((String) obj); return Unit.INSTANCE;
            case 10:
                this.owner.showThemeSize((Long) obj); return Unit.INSTANCE;
            default:
                this.owner.updateThemeStatus((ThemeStatus) obj); return Unit.INSTANCE;
        }
    }
}
