/*
 * Dispatches a single-argument callback to one of four DownloadProgressDialogFragment handlers
 * according to kind, casting the argument and returning Unit.INSTANCE.
 */
package com.bralerix.ui.themes.detail;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DownloadProgressDialogFragmentLambda implements Function1 {
    public final int kind;
    public final DownloadProgressDialogFragment owner;

    public DownloadProgressDialogFragmentLambda(DownloadProgressDialogFragment downloadProgressDialogFragment, int kind) {
        this.kind = kind;
        this.owner = downloadProgressDialogFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                this.owner.showDownloadFailedToast((Boolean) value); return Unit.INSTANCE;
            case 1:
                this.owner.showDownloadCompleteView((Unit) value); return Unit.INSTANCE;
            case 2:
                this.owner.updateDownloadProgress((Integer) value); return Unit.INSTANCE;
            // Kind 3 and any value outside 0 to 2 ignore the argument entirely and call onApply,
            // so the value passed here is never cast.
            default:
                this.owner.onApply(); return Unit.INSTANCE;
        }
    }
}
