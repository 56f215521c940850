/*
 * Applies each animated integer of a ValueAnimator as the layout height of a view, so one class
 * serves three target kinds. Kind 0 expects a LanguageEnabledViewHolder, kind 1 a plain View, and
 * any other kind a LanguageBaseViewHolder. The target must match its kind, or the cast throws.
 */
package com.bralerix.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public HeightAnimatorListener(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0: {
                // The animator must produce Integer values, for example from ValueAnimator.ofInt.
                // Float values would throw on this cast.
                int height = (Integer) valueAnimator.getAnimatedValue();
                LanguageBaseViewHolder holder = (LanguageEnabledViewHolder) this.target;
                ViewGroup.LayoutParams layoutParams = holder.view.getLayoutParams();
                layoutParams.height = height;
                // setLayoutParams is called after the height changes so the view requests a new
                // layout. Editing the params object alone does not re-measure it.
                holder.view.setLayoutParams(layoutParams);
                return;
            }
            case 1: {
                int height = (Integer) valueAnimator.getAnimatedValue();
                View view = (View) this.target;
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = height;
                view.setLayoutParams(layoutParams);
                return;
            }
            default: {
                int height = (Integer) valueAnimator.getAnimatedValue();
                LanguageBaseViewHolder holder = (LanguageBaseViewHolder) this.target;
                ViewGroup.LayoutParams layoutParams = holder.view.getLayoutParams();
                // Only this default path tolerates a view without layout params; such a frame is
                // skipped.
                if (layoutParams != null) {
                    layoutParams.height = height;
                    holder.view.setLayoutParams(layoutParams);
                }
                return;
            }
        }
    }
}
