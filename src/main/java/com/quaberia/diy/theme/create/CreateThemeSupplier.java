/*
 * Adapts Kotlin zero-argument lambdas to CreateThemeActivity. The branch fixed at construction
 * decides whether invoke yields ViewModelExtKt's application factory for the activity or navigates
 * back.
 */
package com.quaberia.diy.theme.create;

import com.bralerix.ext.ViewModelExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared supplier; branch selects which activity lambda runs.
public final class CreateThemeSupplier implements Function0 {
    public final int branch;
    public final CreateThemeActivity activity;

    public CreateThemeSupplier(CreateThemeActivity createThemeActivity, int branch) {
        this.branch = branch;
        this.activity = createThemeActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                // Branches 0 and 1 run identical code, so either index yields the same factory
                // lookup.
                return ViewModelExtKt.getApplicationFactory(this.activity);
            case 1:
                return ViewModelExtKt.getApplicationFactory(this.activity);
            default:
                // Unit is returned only to satisfy Function0.
                this.activity.back(true); return Unit.INSTANCE;
        }
    }
}
