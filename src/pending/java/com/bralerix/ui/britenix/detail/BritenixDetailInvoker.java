package com.bralerix.ui.britenix.detail;

import com.bralerix.ui.britenix.list.BritenixViewItem;

import kotlin.jvm.functions.Function1;

/**
 * One Function1 serves seven observers; kind picks the handler, and any value outside 0 to 5 falls
 * to onEnterAdPermit. The cast on each branch must match the observed value's type or it throws
 * ClassCastException.
 */
public final class BritenixDetailInvoker implements Function1 {
    public final int kind;
    public final BritenixDetailActivity activity;

    public BritenixDetailInvoker(BritenixDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Adding a case means taking a new kind number, since the default already claims every
        // unmatched value.
        switch (this.kind) {
            case 0:
                return BritenixDetailActivity.onLoadingChanged(this.activity, (Boolean) obj);
            case 1:
                return BritenixDetailActivity.onErrorChanged(this.activity, (Boolean) obj);
            case 2:
                return BritenixDetailActivity.onDetailItemChanged(this.activity, (BritenixViewItem) obj);
            case 3:
                return BritenixDetailActivity.onUnlockTaskTypeChanged(this.activity, (Integer) obj);
            case 4:
                return BritenixDetailActivity.onResStatusChanged(this.activity, (Integer) obj);
            case 5:
                return BritenixDetailActivity.onDownloadProgress(this.activity, (Integer) obj);
            default:
                return BritenixDetailActivity.onEnterAdPermit(this.activity, (Boolean) obj);
        }
    }
}
