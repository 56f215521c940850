/*
 * Puts a FunctionSearchView's scaled child into a fixed shape when a width animation starts, ends
 * or is cancelled, while FunctionSearchAnimatorUpdateListener sets the frames in between. Type 0
 * starts at the base scale with the left and right views gone and ends at full width. Any other
 * type starts at full width and ends at the base scale with both side views visible. End and
 * cancel run the same code in each branch, so an interrupted animation lands where a finished one
 * would.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FunctionSearchAnimatorListener extends AnimatorListenerAdapter {
    public final int type;
    public final FunctionSearchView view;

    public FunctionSearchAnimatorListener(FunctionSearchView functionSearchView, int type) {
        this.type = type;
        this.view = functionSearchView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.type) {
            case 0:
                super.onAnimationCancel(animator);
                // At full width no shift is needed, so the translation returns to 0.
                FunctionSearchView.getScaledView(this.view).setScaleX(1.0f);
                FunctionSearchView.getScaledView(this.view).setTranslationX(0.0f);
                return;
            default:
                super.onAnimationCancel(animator);
                FunctionSearchView.getLeftView(this.view).setVisibility(View.VISIBLE);
                FunctionSearchView.getRightView(this.view).setVisibility(View.VISIBLE);
                FunctionSearchView.getScaledView(this.view).setScaleX(FunctionSearchView.getBaseScale(this.view));
                float baseWidth = FunctionSearchView.getBaseWidth(this.view);
                float baseScale = FunctionSearchView.getBaseScale(this.view);
                // The view shifts left by half the width lost to scaling: a width of 400 and a
                // base scale of 0.8 give -(400 - 320) / 2 = -40.
                FunctionSearchView.getScaledView(this.view).setTranslationX(-((FunctionSearchView.getBaseWidth(this.view) - (baseScale * baseWidth)) / 2.0f));
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                super.onAnimationEnd(animator);
                FunctionSearchView.getScaledView(this.view).setScaleX(1.0f);
                FunctionSearchView.getScaledView(this.view).setTranslationX(0.0f);
                return;
            default:
                super.onAnimationEnd(animator);
                FunctionSearchView.getLeftView(this.view).setVisibility(View.VISIBLE);
                FunctionSearchView.getRightView(this.view).setVisibility(View.VISIBLE);
                FunctionSearchView.getScaledView(this.view).setScaleX(FunctionSearchView.getBaseScale(this.view));
                float baseWidth = FunctionSearchView.getBaseWidth(this.view);
                float baseScale = FunctionSearchView.getBaseScale(this.view);
                FunctionSearchView.getScaledView(this.view).setTranslationX(-((FunctionSearchView.getBaseWidth(this.view) - (baseScale * baseWidth)) / 2.0f));
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                super.onAnimationStart(animator);
                // GONE takes the side views out of layout for the grow animation. This branch's
                // end and cancel do not make them visible again.
                FunctionSearchView.getLeftView(this.view).setVisibility(View.GONE);
                FunctionSearchView.getRightView(this.view).setVisibility(View.GONE);
                FunctionSearchView.getScaledView(this.view).setScaleX(FunctionSearchView.getBaseScale(this.view));
                FunctionSearchView.getScaledView(this.view).setTranslationX(0.0f);
                return;
            default:
                super.onAnimationStart(animator);
                // The view is reset to full width with no offset before the shrinking frames
                // begin.
                FunctionSearchView.getScaledView(this.view).setScaleX(1.0f);
                FunctionSearchView.getScaledView(this.view).setTranslationX(0.0f);
                return;
        }
    }
}
