/*
 * Adapts Kotlin zero-argument lambdas to DiyButtonFragment, with branches in the reverse order of
 * DiyBackgroundSupplier. Branch 0 returns ViewModelExtKt's application factory for the fragment.
 * Any other branch asks the view model to retry and returns Unit.
 */
package com.quaberia.diy.theme.res.button;

import com.bralerix.ext.ViewModelExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared supplier; branch selects which fragment lambda runs.
public final class DiyButtonSupplier implements Function0 {
    public final int branch;
    public final DiyButtonFragment fragment;

    public DiyButtonSupplier(DiyButtonFragment diyButtonFragment, int branch) {
        this.branch = branch;
        this.fragment = diyButtonFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                return ViewModelExtKt.getApplicationFactory(this.fragment);
            default:
                this.fragment.getViewModel().retry(); return Unit.INSTANCE;
        }
    }
}
