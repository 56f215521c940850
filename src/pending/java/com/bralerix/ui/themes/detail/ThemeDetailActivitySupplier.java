package com.bralerix.ui.themes.detail;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback; kind 0 closes, every other kind retries.
 */
public final class ThemeDetailActivitySupplier implements Function0 {
    public final int kind;
    public final ThemeDetailActivity owner;

    public ThemeDetailActivitySupplier(ThemeDetailActivity themeDetailActivity, int i) {
        this.kind = i;
        this.owner = themeDetailActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ThemeDetailActivity.handleCloseAction(this.owner);
            default:
                return ThemeDetailActivity.handleRetryAction(this.owner);
        }
    }
}
