package com.bralerix.tortaren;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.activity.OnBackPressedCallback;

import com.bralerix.tortaren.viewmodel.DiyThemeSaveStatus;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin Function1 that sends one value to the activity handler chosen by type. Each type expects
 * a different argument class, such as Drawable, Integer, Typeface, Boolean or a save status.
 */
public final class DiyThemeSaveFunction implements Function1 {
    public final int type;
    public final DiyThemeSaveActivity activity;

    public DiyThemeSaveFunction(DiyThemeSaveActivity diyThemeSaveActivity, int i) {
        this.type = i;
        this.activity = diyThemeSaveActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast in each case has to match what the observer passes in, or it throws a
        // ClassCastException. Any type value above 11 is handled as a save status change.
        switch (this.type) {
            case 0:
                return DiyThemeSaveActivity.applyBackgroundDrawable(this.activity, (Drawable) obj);
            case 1:
                return DiyThemeSaveActivity.applyTextColor(this.activity, (Integer) obj);
            case 2:
                return DiyThemeSaveActivity.applyLabelColor(this.activity, (Integer) obj);
            case 3:
                return DiyThemeSaveActivity.applyTextTypeface(this.activity, (Typeface) obj);
            case 4:
                return DiyThemeSaveActivity.applyKeyColor(this.activity, (Integer) obj);
            case 5:
                return DiyThemeSaveActivity.applyKeyDrawable(this.activity, (Drawable) obj);
            case 6:
                return DiyThemeSaveActivity.applyFunctionKeyColor(this.activity, (Integer) obj);
            case 7:
                return DiyThemeSaveActivity.applyFunctionKeyDrawable(this.activity, (Drawable) obj);
            case 8:
                return DiyThemeSaveActivity.handleBackPress(this.activity, (OnBackPressedCallback) obj);
            case 9:
                return DiyThemeSaveActivity.applyDividerColor(this.activity, (Integer) obj);
            case 10:
                return DiyThemeSaveActivity.applySpaceDrawable(this.activity, (Drawable) obj);
            case 11:
                return DiyThemeSaveActivity.onExitContentChanged(this.activity, (Boolean) obj);
            default:
                return DiyThemeSaveActivity.onSaveStatusChanged(this.activity, (DiyThemeSaveStatus) obj);
        }
    }
}
