/*
 * Adapts Kotlin one-argument callbacks to CreateThemeActivity. invoke casts its argument to the
 * type its branch needs, acts on the activity or its view pager, and returns Unit so it fits a
 * Kotlin lambda with no result.
 */
package com.quaberia.diy.theme.create;

import androidx.activity.OnBackPressedCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared callback; branch selects which activity handler runs.
public final class CreateThemeResultCallback implements Function1 {
    public final int branch;
    public final CreateThemeActivity activity;

    public CreateThemeResultCallback(CreateThemeActivity createThemeActivity, int branch) {
        this.branch = branch;
        this.activity = createThemeActivity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.branch) {
            case 0:
                // The cast fails on a value that is not a Boolean, and unboxing fails on null.
                this.activity.showPreviewIfRequested(((Boolean) value).booleanValue()); return Unit.INSTANCE;
            case 1:
                // Branches 1 and 2 ignore the argument and switch to pages 0 and 1.
                this.activity.getBinding().viewPager.setCurrentItem(0); return Unit.INSTANCE;
            case 2:
                this.activity.getBinding().viewPager.setCurrentItem(1); return Unit.INSTANCE;
            default:
                this.activity.onBackPressedDispatched((OnBackPressedCallback) value); return Unit.INSTANCE;
        }
    }
}
