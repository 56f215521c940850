/*
 * Adapts Kotlin zero-argument lambdas to DiyBackgroundFragment. Branch 0 asks the view model to
 * retry and returns Unit. Any other branch returns ViewModelExtKt's application factory for the
 * fragment.
 */
package com.quaberia.diy.theme.res.bg;

import com.bralerix.ext.ViewModelExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared supplier; branch selects which fragment lambda runs.
public final class DiyBackgroundSupplier implements Function0 {
    public final int branch;
    public final DiyBackgroundFragment fragment;

    public DiyBackgroundSupplier(DiyBackgroundFragment diyBackgroundFragment, int branch) {
        this.branch = branch;
        this.fragment = diyBackgroundFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                // Unit is returned only to satisfy Function0, so callers get no retry outcome.
                this.fragment.getViewModel().retry(); return Unit.INSTANCE;
            default:
                return ViewModelExtKt.getApplicationFactory(this.fragment);
        }
    }
}
