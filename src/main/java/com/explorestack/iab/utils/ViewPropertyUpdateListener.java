/*
 * Bridges a ValueAnimator to one View property picked by name: each frame's animated value is read
 * as a float and passed to the matching View setter.
 */
package com.explorestack.iab.utils;

import android.animation.ValueAnimator;
import android.view.View;

/** Applies each animated value of a theme's view animator to the named property of the view. */
public final class ViewPropertyUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final View view;
    private final String propertyName;

    public ViewPropertyUpdateListener(View view, String propertyName) {
        this.view = view;
        this.propertyName = propertyName;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Object v = animation.getAnimatedValue();
        // Only numbers are applied: an Integer 90 for rotation becomes setRotation(90f), while a
        // non-number value or a null view skips the frame.
        if (view == null || !(v instanceof Number)) {
            return;
        }
        float f = ((Number) v).floatValue();
        // Names must match exactly; any other name leaves the view untouched.
        switch (propertyName) {
            case "translationX": view.setTranslationX(f); break;
            case "translationY": view.setTranslationY(f); break;
            case "translationZ": view.setTranslationZ(f); break;
            case "rotation": view.setRotation(f); break;
            case "rotationX": view.setRotationX(f); break;
            case "rotationY": view.setRotationY(f); break;
            case "scaleX": view.setScaleX(f); break;
            case "scaleY": view.setScaleY(f); break;
            case "pivotX": view.setPivotX(f); break;
            case "pivotY": view.setPivotY(f); break;
            case "alpha": view.setAlpha(f); break;
            default: break;
        }
    }
}
