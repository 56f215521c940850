package com.quaberia.diy.theme.create;

import kotlin.jvm.functions.Function0;

// Shared supplier; branch selects which activity lambda runs.
public final class CreateThemeSupplier implements Function0 {
    public final int branch;
    public final CreateThemeActivity activity;

    /**
     * The branch number is fixed here; numbers 2 and above all reach the default lambda.
     */
    public CreateThemeSupplier(CreateThemeActivity createThemeActivity, int branch) {
        this.branch = branch;
        this.activity = createThemeActivity;
    }

    @Override
    public final Object invoke() {
        // Takes no argument; the returned object is whatever the chosen activity lambda produces.
        switch (this.branch) {
            case 0:
                return CreateThemeActivity.viewModel_delegate$lambda$0(this.activity);
            case 1:
                return CreateThemeActivity.bgViewModel_delegate$lambda$2(this.activity);
            // Also reached by any unlisted branch value, so new suppliers need their own case
            // before this.
            default:
                return CreateThemeActivity.backPressedCallback$lambda$6$lambda$5(this.activity);
        }
    }
}
