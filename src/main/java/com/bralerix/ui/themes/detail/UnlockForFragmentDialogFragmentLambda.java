/*
 * Dispatches a single-argument callback to one of seven UnlockForFragmentDialogFragment handlers
 * by kind and returns Unit.INSTANCE. The handler set matches the activity-hosted unlock dialog,
 * but the numbering differs: here 0 is loading and 5 is the unlock click. Kind values therefore
 * cannot be copied between the two classes.
 */
package com.bralerix.ui.themes.detail;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
                this.owner.onLoadingChanged((Boolean) obj); return Unit.INSTANCE;
            case 1:
                // Kind 1 and the default ignore the argument, so no cast is applied to it.
                this.owner.setDownloadSuccessUiView(); return Unit.INSTANCE;
            case 2:
                this.owner.onDownloadProgressChanged((Integer) obj); return Unit.INSTANCE;
            case 3:
                // A null value for kind 3 or 4 fails on unboxing with NullPointerException.
                this.owner.updateTypeView(((Integer) obj).intValue()); return Unit.INSTANCE;
            case 4:
                this.owner.onDownloadFailed(((Boolean) obj).booleanValue()); return Unit.INSTANCE;
            case 5:
                this.owner.onUnlockButtonClick((View) obj); return Unit.INSTANCE;
            default:
                this.owner.onApply(); return Unit.INSTANCE;
        }
    }
}
