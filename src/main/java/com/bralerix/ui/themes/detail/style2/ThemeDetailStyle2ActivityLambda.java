/*
 * Routes a single-argument callback to one of fourteen ThemeDetailStyle2Activity handlers by kind.
 * These cover recommendation lists, status, download progress, errors, ads, unlock, apply and the
 * loaded theme. Each case casts the value to its handler's parameter type and returns
 * Unit.INSTANCE. Several cases drop the value, so the same class can back both data callbacks and
 * actions that take no argument.
 */
package com.bralerix.ui.themes.detail.style2;

import android.view.View;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.ui.themes.detail.ThemeStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemeDetailStyle2ActivityLambda implements Function1 {
    public final int kind;
    public final ThemeDetailStyle2Activity owner;

    public ThemeDetailStyle2ActivityLambda(ThemeDetailStyle2Activity themeDetailStyle2Activity, int kind) {
        this.kind = kind;
        this.owner = themeDetailStyle2Activity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // The list is passed as a raw List, and its element type is not checked here, so a
                // mismatch surfaces only when the activity reads the items.
                this.owner.setRecommendThemeList((List) value); return Unit.INSTANCE;
            case 1:
                this.owner.onLoadingChanged((Boolean) value); return Unit.INSTANCE;
            case 2:
                this.owner.setThemeStatusView((ThemeStatus) value); return Unit.INSTANCE;
            case 3:
                this.owner.setDownloadProgressView((Integer) value); return Unit.INSTANCE;
            case 4:
                this.owner.onErrorChanged((Boolean) value); return Unit.INSTANCE;
            case 5:
                this.owner.onLoadFeedNativeAd((Boolean) value); return Unit.INSTANCE;
            case 6:
                this.owner.onDownloadFailed((Boolean) value); return Unit.INSTANCE;
            case 7:
                // Kinds 7, 9 and 10 ignore the value, and kind 9 finishes the activity directly.
                this.owner.onStartUnlock(); return Unit.INSTANCE;
            case 8:
                this.owner.onRecommendItemClick((ThemePageItem) value); return Unit.INSTANCE;
            case 9:
                this.owner.finish(); return Unit.INSTANCE;
            case 10:
                this.owner.onClickAction(); return Unit.INSTANCE;
            case 11:
                this.owner.onStartDownload((Boolean) value); return Unit.INSTANCE;
            case 12:
                this.owner.onApplyResource(((Boolean) value).booleanValue()); return Unit.INSTANCE;
            // Any kind above 12 lands here, so an unexpected kind casts its value to Theme and
            // throws ClassCastException for other value types.
            default:
                this.owner.setThemView((Theme) value); return Unit.INSTANCE;
        }
    }
}
