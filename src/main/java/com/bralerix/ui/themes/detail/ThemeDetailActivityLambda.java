/*
 * Maps a kind, fixed at construction, to one of ten ThemeDetailActivity handlers, so one class can
 * serve as each single-argument Kotlin callback the activity registers. invoke casts the incoming
 * value to the handler's parameter type and always returns Unit.INSTANCE.
 */
package com.bralerix.ui.themes.detail;

import com.kika.kikaguide.moduleBussiness.theme.model.Theme;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThemeDetailActivityLambda implements Function1 {
    public final int kind;
    public final ThemeDetailActivity owner;

    public ThemeDetailActivityLambda(ThemeDetailActivity themeDetailActivity, int kind) {
        this.kind = kind;
        this.owner = themeDetailActivity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                this.owner.onLoadingChanged((Boolean) value); return Unit.INSTANCE;
            case 1:
                this.owner.onErrorChanged((Boolean) value); return Unit.INSTANCE;
            case 2:
                // Kind 2 discards the value and only starts the unlock flow, so any value type is
                // accepted here.
                this.owner.onStartUnlock(); return Unit.INSTANCE;
            case 3:
                // Unboxing throws NullPointerException if the value is null, while the other
                // Boolean cases pass the boxed object on unchanged.
                this.owner.onApplyResource(((Boolean) value).booleanValue()); return Unit.INSTANCE;
            case 4:
                this.owner.onReportAction((String) value); return Unit.INSTANCE;
            case 5:
                this.owner.onStartDownload((Boolean) value); return Unit.INSTANCE;
            case 6:
                this.owner.onThemeLoaded((Theme) value); return Unit.INSTANCE;
            case 7:
                this.owner.onDownloadStateChanged((Boolean) value); return Unit.INSTANCE;
            case 8:
                this.owner.setThemeStatusView((ThemeStatus) value); return Unit.INSTANCE;
            default:
                this.owner.setDownloadProgressView((Integer) value); return Unit.INSTANCE;
        }
    }
}
