/*
 * Resets the function strip after its transition animation. The strip content returns to full size
 * with no offset and full opacity, and the word view is hidden with its offset and alpha cleared.
 * The search view is made opaque and the strip switches to its default state. The runnable reads
 * its targets from a type-0 FunctionAnimatorListener, whose owner, delegate and view are cast to
 * the strip, word and search views. Type 0 comes from the animation's end and type 1 from its
 * cancel, and both branches do the same work.
 */
package com.bralerix.inputmethod.keyboard.ui.view.function;

import android.view.View;

public final class FunctionStripAnimationRunnable implements Runnable {
    public final int type;
    public final FunctionAnimatorListener listener;

    public FunctionStripAnimationRunnable(FunctionAnimatorListener functionAnimatorListener, int type) {
        this.type = type;
        this.listener = functionAnimatorListener;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                FunctionStripView.getStripContent((FunctionStripView) this.listener.owner).setTranslationX(0.0f);
                FunctionStripView.getStripContent((FunctionStripView) this.listener.owner).setScaleX(1.0f);
                FunctionStripView.getStripContent((FunctionStripView) this.listener.owner).setScaleY(1.0f);
                FunctionStripView.getStripContent((FunctionStripView) this.listener.owner).setAlpha(1.0f);
                ((FunctionWordView) this.listener.delegate).setVisibility(View.INVISIBLE);
                ((FunctionWordView) this.listener.delegate).setTranslationX(0.0f);
                ((FunctionWordView) this.listener.delegate).setAlpha(1.0f);
                ((FunctionSearchView) this.listener.view).setAlpha(1.0f);
                ((FunctionStripView) this.listener.owner).switchToDefault();
                return;
            default:
                FunctionStripView.getStripContent((FunctionStripView) this.listener.owner).setTranslationX(0.0f);
                FunctionStripView.getStripContent((FunctionStripView) this.listener.owner).setScaleX(1.0f);
                FunctionStripView.getStripContent((FunctionStripView) this.listener.owner).setScaleY(1.0f);
                FunctionStripView.getStripContent((FunctionStripView) this.listener.owner).setAlpha(1.0f);
                ((FunctionWordView) this.listener.delegate).setVisibility(View.INVISIBLE);
                ((FunctionWordView) this.listener.delegate).setTranslationX(0.0f);
                ((FunctionWordView) this.listener.delegate).setAlpha(1.0f);
                ((FunctionSearchView) this.listener.view).setAlpha(1.0f);
                ((FunctionStripView) this.listener.owner).switchToDefault();
                return;
        }
    }
}
