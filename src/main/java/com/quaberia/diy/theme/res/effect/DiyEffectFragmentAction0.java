/*
 * Lets one Kotlin Function0 object stand in for two fragment callbacks. Action 0 returns the
 * factory given by ViewModelExtKt.getApplicationFactory, and every other action calls retry on the
 * view model and returns Unit.
 */
package com.quaberia.diy.theme.res.effect;

import com.bralerix.ext.ViewModelExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Dispatches to one of the fragment's no-argument callbacks, chosen by action index.
public final class DiyEffectFragmentAction0 implements Function0 {
    public final int action;
    public final DiyEffectFragment fragment;

    public DiyEffectFragmentAction0(DiyEffectFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Any index other than 0 falls to retry, so a mistyped action still triggers a retry.
        switch (this.action) {
            case 0:
                return ViewModelExtKt.getApplicationFactory(this.fragment);
            default:
                this.fragment.getViewModel().retry(); return Unit.INSTANCE;
        }
    }
}
