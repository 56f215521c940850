/*
 * Routes animator callbacks for three different animations, chosen by type. Type 0 resets the
 * function strip, type 1 restores a KeyboardConfig view value, and any other type drives the
 * spacebar overlay on a KeyboardDrawHelper while forwarding each callback to a wrapped listener.
 * The runtime class of owner, delegate and view depends on type, and each branch casts them to
 * match. For type 0, both end and cancel post a FunctionStripAnimationRunnable, which reads those
 * same three fields back from this listener.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.animation.Animator;
import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.helper.KeyboardDrawHelper;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.KeyboardView;
import com.bralerix.keyboardtheme.installedapk.KeyboardConfig;

public final class FunctionAnimatorListener implements Animator.AnimatorListener {
    public final int type;
    public final Object owner;
    public final Object delegate;
    public final View view;

    public FunctionAnimatorListener(Object owner, Object delegate, View view, int type) {
        this.type = type;
        this.owner = owner;
        this.delegate = delegate;
        this.view = view;
    }

    private final void onIdleCancel(Animator animator) {
    }

    private final void onIdleEnd(Animator animator) {
    }

    private final void onIdleRepeat(Animator animator) {
    }

    private final void onIdleStart(Animator animator) {
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.type) {
            case 0:
                ((FunctionStripView) this.owner).post(new FunctionStripAnimationRunnable(this, 1));
                return;
            case 1:
                // Here delegate is the String key passed to resetViewValue and view is the view
                // being restored. The end path does the same, so a cancelled animation and a
                // finished one leave the same state.
                KeyboardConfig.resetViewValue((KeyboardConfig) this.owner, (String) this.delegate, this.view);
                return;
            default:
                // Cancel only clears the logo flag and forwards the callback. Unlike end, it does
                // not zero the alpha, start the language-word animation or redraw the space key.
                KeyboardDrawHelper.setShouldSpacebarDrawKikaLogo((KeyboardDrawHelper) this.owner, false);
                ((Animator.AnimatorListener) this.delegate).onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.type) {
            case 0:
                ((FunctionStripView) this.owner).post(new FunctionStripAnimationRunnable(this, 0));
                return;
            case 1:
                KeyboardConfig.resetViewValue((KeyboardConfig) this.owner, (String) this.delegate, this.view);
                return;
            default:
                KeyboardDrawHelper keyboardDrawHelper = (KeyboardDrawHelper) this.owner;
                // The logo is hidden and the spacebar alpha drops to 0. Then the language-word
                // animation starts and only the space key is invalidated for redraw.
                KeyboardDrawHelper.setShouldSpacebarDrawKikaLogo(keyboardDrawHelper, false);
                KeyboardDrawHelper.setSpacebarAlpha(keyboardDrawHelper, 0);
                KeyboardDrawHelper.spacebarLangWordAnimOf(keyboardDrawHelper).start();
                ((KeyboardView) this.view).invalidateKey(KeyboardDrawHelper.spaceKeyOf(keyboardDrawHelper));
                ((Animator.AnimatorListener) this.delegate).onAnimationEnd(animator);
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            default:
                ((Animator.AnimatorListener) this.delegate).onAnimationRepeat(animator);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.type) {
            case 0:
                return;
            case 1:
                return;
            default:
                ((Animator.AnimatorListener) this.delegate).onAnimationStart(animator);
                KeyboardDrawHelper keyboardDrawHelper = (KeyboardDrawHelper) this.owner;
                KeyboardDrawHelper.setShouldSpacebarDrawKikaLogo(keyboardDrawHelper, true);
                KeyboardView keyboardView = (KeyboardView) this.view;
                if (keyboardView != null && keyboardView.getVisibility() != View.VISIBLE) {
                    keyboardView.setVisibility(View.VISIBLE);
                }
                KeyboardDrawHelper.setSpacebarAlpha(keyboardDrawHelper, 153);
                keyboardView.invalidateKey(KeyboardDrawHelper.spaceKeyOf(keyboardDrawHelper));
                return;
        }
    }
}
