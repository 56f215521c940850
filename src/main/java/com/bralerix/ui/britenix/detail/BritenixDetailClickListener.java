/*
 * Sends a click on the detail screen to one of five handlers on the owning activity. The handler
 * is chosen by the integer code given at construction, so one listener class serves several
 * buttons.
 */
package com.bralerix.ui.britenix.detail;

import android.view.View;

public final class BritenixDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final BritenixDetailActivity activity;

    public BritenixDetailClickListener(BritenixDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0 to 3 pick unlock-detail, share, close and unlock. Any other value, including
        // negatives, falls through to apply.
        switch (this.kind) {
            case 0:
                this.activity.onDetailUnlockClick(view);
                return;
            case 1:
                this.activity.onShareClick(view);
                return;
            case 2:
                this.activity.finish();
                return;
            case 3:
                this.activity.onUnlockClick(view);
                return;
            default:
                this.activity.onApplyClick(view);
                return;
        }
    }
}
