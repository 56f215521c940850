package com.bralerix.ui.themes.detail.style2;

import android.view.View;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;
import com.bralerix.data.model.ThemePageItem;
import com.bralerix.ui.themes.detail.ThemeStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dispatcher for the style 2 detail screen with 14 kinds; kind fixes both the handler and the
 * expected argument type.
 */
public final class ThemeDetailStyle2ActivityLambda implements Function1 {
    public final int kind;
    public final ThemeDetailStyle2Activity owner;

    public ThemeDetailStyle2ActivityLambda(ThemeDetailStyle2Activity themeDetailStyle2Activity, int i) {
        this.kind = i;
        this.owner = themeDetailStyle2Activity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The list is passed unchecked, so its element type is not verified here.
                return ThemeDetailStyle2Activity.onPageItemsLoaded(this.owner, (List) obj);
            case 1:
                return ThemeDetailStyle2Activity.onLoadingChanged(this.owner, (Boolean) obj);
            case 2:
                return ThemeDetailStyle2Activity.onThemeStatusChanged(this.owner, (ThemeStatus) obj);
            case 3:
                return ThemeDetailStyle2Activity.onDownloadProgressChanged(this.owner, (Integer) obj);
            case 4:
                return ThemeDetailStyle2Activity.onErrorChanged(this.owner, (Boolean) obj);
            case 5:
                return ThemeDetailStyle2Activity.onAdVisibilityChanged(this.owner, (Boolean) obj);
            case 6:
                return ThemeDetailStyle2Activity.onDownloadStateChanged(this.owner, (Boolean) obj);
            case 7:
                return ThemeDetailStyle2Activity.onApplyFinished(this.owner, (Unit) obj);
            case 8:
                return ThemeDetailStyle2Activity.onPageItemClick(this.owner, (ThemePageItem) obj);
            case 9:
                return ThemeDetailStyle2Activity.onBackClick(this.owner, (View) obj);
            case 10:
                return ThemeDetailStyle2Activity.onActionButtonClick(this.owner, (View) obj);
            case 11:
                // Kind 11 passes the Boolean boxed and may be null, while kind 12 unboxes it and
                // throws on null.
                return ThemeDetailStyle2Activity.onUnlockedChanged(this.owner, (Boolean) obj);
            case 12:
                return ThemeDetailStyle2Activity.onUnlockStateChanged(this.owner, ((Boolean) obj).booleanValue());
            // Every kind above 12 is treated as a loaded Theme.
            default:
                return ThemeDetailStyle2Activity.onThemeLoaded(this.owner, (Theme) obj);
        }
    }
}
