package com.bralerix.ui.britenix.detail;

import android.view.View;

/**
 * One listener class serves five buttons, chosen by kind; any value outside 0 to 3 goes to
 * onApplyClick, so a mistyped kind silently applies.
 */
public final class BritenixDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final BritenixDetailActivity activity;

    public BritenixDetailClickListener(BritenixDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BritenixDetailActivity.onUnlockTypeClick(this.activity, view);
                return;
            case 1:
                BritenixDetailActivity.onShareClick(this.activity, view);
                return;
            case 2:
                BritenixDetailActivity.onBackClick(this.activity, view);
                return;
            case 3:
                BritenixDetailActivity.onUnlockClick(this.activity, view);
                return;
            default:
                BritenixDetailActivity.onApplyClick(this.activity, view);
                return;
        }
    }
}
