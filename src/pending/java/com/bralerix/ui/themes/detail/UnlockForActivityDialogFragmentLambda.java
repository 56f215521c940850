package com.bralerix.ui.themes.detail;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dispatcher for the dialog; kind numbers differ from the fragment variant for the same handlers,
 * so they cannot be swapped between the two classes.
 */
public final class UnlockForActivityDialogFragmentLambda implements Function1 {
    public final int kind;
    public final UnlockForActivityDialogFragment owner;

    public UnlockForActivityDialogFragmentLambda(UnlockForActivityDialogFragment unlockForActivityDialogFragment, int i) {
        this.kind = i;
        this.owner = unlockForActivityDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return UnlockForActivityDialogFragment.onUnlockButtonClick(this.owner, (View) obj);
            case 1:
                return UnlockForActivityDialogFragment.onCloseButtonClick(this.owner, (View) obj);
            case 2:
                return UnlockForActivityDialogFragment.onLoadingChanged(this.owner, (Boolean) obj);
            case 3:
                return UnlockForActivityDialogFragment.onUnlockFinished(this.owner, (Unit) obj);
            case 4:
                return UnlockForActivityDialogFragment.onDownloadProgressChanged(this.owner, (Integer) obj);
            case 5:
                // Unboxing means a null step or state value throws before the handler runs.
                return UnlockForActivityDialogFragment.onUnlockStepChanged(this.owner, ((Integer) obj).intValue());
            default:
                return UnlockForActivityDialogFragment.onUnlockStateChanged(this.owner, ((Boolean) obj).booleanValue());
        }
    }
}
