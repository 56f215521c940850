/*
 * Sets each frame of a FunctionSearchView width animation. It scales the scaled child horizontally
 * and shifts it left by half the width that the scaling removes.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.animation.ValueAnimator;

public final class FunctionSearchAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final FunctionSearchView view;

    public FunctionSearchAnimatorUpdateListener(FunctionSearchView functionSearchView, int type) {
        this.type = type;
        this.view = functionSearchView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                float floatValue = (Float) valueAnimator.getAnimatedValue();
                FunctionSearchView functionSearchView = this.view;
                // The scale grows from the base scale by 0.115 times the animated value, so a
                // value of 1 gives base + 0.115.
                float baseScale = floatValue * 0.115f + FunctionSearchView.getBaseScale(functionSearchView);
                float baseWidth = FunctionSearchView.getBaseWidth(functionSearchView) * baseScale;
                float baseWidth2 = (FunctionSearchView.getBaseWidth(functionSearchView) - baseWidth) / 2.0f;
                FunctionSearchView.getScaledView(functionSearchView).setScaleX(baseScale);
                FunctionSearchView.getScaledView(functionSearchView).setTranslationX(-baseWidth2);
                return;
            default:
                // The scale shrinks from full width. A value of 1 gives a scale of 0.885; with a
                // base width of 400 the scaled width is 354 and the shift is -(400 - 354) / 2 =
                // -23.
                float f2 = 1.0f - (Float) valueAnimator.getAnimatedValue() * 0.115f;
                FunctionSearchView functionSearchView2 = this.view;
                float baseWidth3 = FunctionSearchView.getBaseWidth(functionSearchView2) * f2;
                float f3 = (FunctionSearchView.getBaseWidth(functionSearchView2) - baseWidth3) / 2.0f;
                FunctionSearchView.getScaledView(functionSearchView2).setScaleX(f2);
                FunctionSearchView.getScaledView(functionSearchView2).setTranslationX(-f3);
                return;
        }
    }
}
