/*
 * Kotlin Function1 that routes one value to a single DiyThemeSaveActivity method, picked by the
 * type code fixed at construction, so one class can serve many callbacks. The argument is cast to
 * the type that method takes: Drawable for codes 0, 5, 7 and 10, Integer for 1, 2, 4, 6 and 9,
 * Typeface for 3, Boolean for 11, and DiyThemeSaveStatus for any other code. Code 8 ignores the
 * value and finishes the activity. Every branch returns Unit.INSTANCE, which a Kotlin function
 * returning Unit must return.
 */
package com.bralerix.tortaren;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import androidx.activity.OnBackPressedCallback;

import com.bralerix.tortaren.viewmodel.DiyThemeSaveStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiyThemeSaveFunction implements Function1 {
    public final int type;
    public final DiyThemeSaveActivity activity;

    public DiyThemeSaveFunction(DiyThemeSaveActivity diyThemeSaveActivity, int type) {
        this.type = type;
        this.activity = diyThemeSaveActivity;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.type) {
            case 0:
                this.activity.applyBackgroundDrawable((Drawable) value); return Unit.INSTANCE;
            case 1:
                this.activity.applyTextColor((Integer) value); return Unit.INSTANCE;
            case 2:
                this.activity.applyLabelColor((Integer) value); return Unit.INSTANCE;
            case 3:
                this.activity.applyTextTypeface((Typeface) value); return Unit.INSTANCE;
            case 4:
                this.activity.applyKeyColor((Integer) value); return Unit.INSTANCE;
            case 5:
                this.activity.applyKeyDrawable((Drawable) value); return Unit.INSTANCE;
            case 6:
                this.activity.applyFunctionKeyColor((Integer) value); return Unit.INSTANCE;
            case 7:
                this.activity.applyFunctionKeyDrawable((Drawable) value); return Unit.INSTANCE;
            case 8:
                this.activity.finishActivity(); return Unit.INSTANCE;
            case 9:
                this.activity.applyDividerColor((Integer) value); return Unit.INSTANCE;
            case 10:
                this.activity.applySpaceDrawable((Drawable) value); return Unit.INSTANCE;
            case 11:
                this.activity.exitContent((Boolean) value); return Unit.INSTANCE;
            // Codes from 12 upward, and negative codes, reach this branch; a value of another type
            // throws ClassCastException here.
            default:
                this.activity.setDiyThemeStatusView((DiyThemeSaveStatus) value); return Unit.INSTANCE;
        }
    }
}
