/*
 * Supplies a no-argument Kotlin callback that runs the owner activity's close action for kind 0 or
 * its retry action for any other kind, returning Unit.INSTANCE.
 */
package com.bralerix.ui.themes.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ThemeDetailActivitySupplier implements Function0 {
    /**
     * Only 0 is distinguished; 1 or any other value selects retry.
     */
    public final int kind;
    public final ThemeDetailActivity owner;

    public ThemeDetailActivitySupplier(ThemeDetailActivity themeDetailActivity, int kind) {
        this.kind = kind;
        this.owner = themeDetailActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.handleCloseAction(); return Unit.INSTANCE;
            default:
                this.owner.handleRetryAction(); return Unit.INSTANCE;
        }
    }
}
