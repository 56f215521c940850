package com.bralerix.ui.themes.detail;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Same handlers as the activity variant but a different kind numbering; keep each class's numbers
 * with its own constructor calls.
 */
public final class UnlockForFragmentDialogFragmentLambda implements Function1 {
    public final int kind;
    public final UnlockForFragmentDialogFragment owner;

    public UnlockForFragmentDialogFragmentLambda(UnlockForFragmentDialogFragment unlockForFragmentDialogFragment, int i) {
        this.kind = i;
        this.owner = unlockForFragmentDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return UnlockForFragmentDialogFragment.onLoadingChanged(this.owner, (Boolean) obj);
            case 1:
                return UnlockForFragmentDialogFragment.onUnlockFinished(this.owner, (Unit) obj);
            case 2:
                return UnlockForFragmentDialogFragment.onDownloadProgressChanged(this.owner, (Integer) obj);
            case 3:
                // A null Integer or Boolean here throws a NullPointerException on unboxing.
                return UnlockForFragmentDialogFragment.onUnlockStepChanged(this.owner, ((Integer) obj).intValue());
            case 4:
                return UnlockForFragmentDialogFragment.onUnlockStateChanged(this.owner, ((Boolean) obj).booleanValue());
            case 5:
                return UnlockForFragmentDialogFragment.onUnlockButtonClick(this.owner, (View) obj);
            default:
                return UnlockForFragmentDialogFragment.onCloseButtonClick(this.owner, (View) obj);
        }
    }
}
