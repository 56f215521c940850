package com.bralerix.ui.themes.detail;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shared callback class for the dialog; kind selects the handler and must match the value given at
 * construction.
 */
public final class DownloadProgressDialogFragmentLambda implements Function1 {
    public final int kind;
    public final DownloadProgressDialogFragment owner;

    public DownloadProgressDialogFragmentLambda(DownloadProgressDialogFragment downloadProgressDialogFragment, int i) {
        this.kind = i;
        this.owner = downloadProgressDialogFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return DownloadProgressDialogFragment.showDownloadFailedToast(this.owner, (Boolean) obj);
            case 1:
                return DownloadProgressDialogFragment.showDownloadCompleteView(this.owner, (Unit) obj);
            case 2:
                return DownloadProgressDialogFragment.updateDownloadProgress(this.owner, (Integer) obj);
            // Every kind other than 0 to 2 is treated as the apply click and needs a View
            // argument.
            default:
                return DownloadProgressDialogFragment.applyOnClick(this.owner, (View) obj);
        }
    }
}
