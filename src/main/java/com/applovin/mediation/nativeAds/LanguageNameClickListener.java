/*
 * Dispatches a click by an integer kind fixed at construction, holding the target as an Object and
 * casting it only when clicked. Kind 27 needs a LanguageEnabledViewHolder, and a target of another
 * type fails with ClassCastException at click time. Any other kind throws on click, never at
 * construction.
 */
package com.applovin.mediation.nativeAds;

import android.view.View;

import com.bralerix.ui.LanguageEnabledViewHolder;

/**
 * A click listener of the project's, chosen by kind. Kind 27: a tap on a ready language's name
 * in the language chooser checks or unchecks it, as a tap on its check box does.
 */
public final class LanguageNameClickListener implements View.OnClickListener {
    private final Object mTarget;
    private final int mKind;

    public LanguageNameClickListener(Object target, int kind) {
        mTarget = target;
        mKind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (mKind) {
            case 27:
                ((LanguageEnabledViewHolder) mTarget).checkBox.toggle();
                break;
            default:
                throw new IllegalStateException("No click action of kind " + mKind);
        }
    }
}
