/*
 * Routes clicks from the unlock bottom sheet to one of three static Companion handlers, passing
 * the stored fragment and the clicked view; the kind set at construction fixes which handler an
 * instance calls.
 */
package com.bralerix.ui.unlock;

import android.view.View;

// Click listener for UnlockBottomSheetFragment, selected by kind.
public final class UnlockClickDispatcher implements View.OnClickListener {

    public final int                        kind;
    public final UnlockBottomSheetFragment  fragment;

    public UnlockClickDispatcher(final UnlockBottomSheetFragment fragment, final int kind) {
        this.kind     = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                UnlockBottomSheetFragment.Companion.onUnlockAdClick(this.fragment, view);
                return;
            case 1:
                UnlockBottomSheetFragment.Companion.onApplyClick(this.fragment, view);
                return;
            // Any kind other than 0 or 1 triggers the download-retry handler.
            default:
                UnlockBottomSheetFragment.Companion.onDownloadRetryClick(this.fragment, view);
                return;
        }
    }
}
