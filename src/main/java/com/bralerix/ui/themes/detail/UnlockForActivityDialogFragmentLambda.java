/*
 * Dispatches a single-argument callback to one of seven UnlockForActivityDialogFragment handlers
 * by kind and returns Unit.INSTANCE. One class therefore covers the View click handler as well as
 * the loading, progress, type and failure updates.
 */
package com.bralerix.ui.themes.detail;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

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
                this.owner.onUnlockButtonClick((View) obj); return Unit.INSTANCE;
            case 1:
                // Kinds 1 and 3 ignore the argument, so the callback may be given Unit or null
                // without a cast failure.
                this.owner.onApply(); return Unit.INSTANCE;
            case 2:
                this.owner.onLoadingChanged((Boolean) obj); return Unit.INSTANCE;
            case 3:
                this.owner.setDownloadSuccessUiView(); return Unit.INSTANCE;
            case 4:
                this.owner.onDownloadProgressChanged((Integer) obj); return Unit.INSTANCE;
            case 5:
                // updateTypeView and onDownloadFailed take primitives, so a null value for kind 5
                // or the default kind throws NullPointerException on unboxing.
                this.owner.updateTypeView(((Integer) obj).intValue()); return Unit.INSTANCE;
            default:
                this.owner.onDownloadFailed(((Boolean) obj).booleanValue()); return Unit.INSTANCE;
        }
    }
}
