package com.quaberia.diy.theme.create;

import androidx.activity.OnBackPressedCallback;

import kotlin.jvm.functions.Function1;

// Shared callback; branch selects which activity handler runs.
public final class CreateThemeResultCallback implements Function1 {
    public final int branch;
    public final CreateThemeActivity activity;

    /**
     * One instance per branch; the activity reference is held for the life of the callback.
     */
    public CreateThemeResultCallback(CreateThemeActivity createThemeActivity, int branch) {
        this.branch = branch;
        this.activity = createThemeActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                // Unboxing here throws NullPointerException if a null Boolean arrives; the other
                // Boolean branches pass null through.
                return CreateThemeActivity.handleResult$lambda$19$lambda$18(this.activity, ((Boolean) obj).booleanValue());
            case 1:
                return CreateThemeActivity.observeData$lambda$9(this.activity, (Boolean) obj);
            case 2:
                return CreateThemeActivity.observeData$lambda$11(this.activity, (Boolean) obj);
            // Any branch above 2 casts the argument to OnBackPressedCallback, so a wrong argument
            // type throws ClassCastException.
            default:
                return CreateThemeActivity.observeData$lambda$14(this.activity, (OnBackPressedCallback) obj);
        }
    }
}
