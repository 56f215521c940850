/*
 * Lets one Kotlin Function0 object stand in for two font fragment callbacks. Action 0 returns the
 * view model factory from ViewModelExtKt, and any other action calls retry on the view model and
 * returns Unit.
 */
package com.quaberia.diy.theme.res.font;

import com.bralerix.ext.ViewModelExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Dispatches to one of the fragment's no-argument callbacks, chosen by action index.
public final class DiyFontFragmentAction0 implements Function0 {
    public final int action;
    public final DiyFontFragment fragment;

    public DiyFontFragmentAction0(DiyFontFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // Only 0 is matched explicitly, so every other index retries.
        switch (this.action) {
            case 0:
                return ViewModelExtKt.getApplicationFactory(this.fragment);
            default:
                this.fragment.getViewModel().retry(); return Unit.INSTANCE;
        }
    }
}
