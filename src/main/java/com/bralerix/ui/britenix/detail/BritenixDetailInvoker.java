/*
 * Turns observed value changes into calls on the detail activity. Each instance is bound to one
 * activity and one integer code, and invoke casts its argument to the type that code's handler
 * takes before passing it on.
 */
package com.bralerix.ui.britenix.detail;

import com.bralerix.ui.britenix.list.BritenixViewItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BritenixDetailInvoker implements Function1 {
    public final int kind;
    public final BritenixDetailActivity activity;

    public BritenixDetailInvoker(BritenixDetailActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument's runtime type must match the code or the cast throws ClassCastException:
        // Boolean for 0, 1 and the default, BritenixViewItem for 2, Integer for 3 to 5. Every
        // branch returns Unit.INSTANCE.
        switch (this.kind) {
            case 0:
                this.activity.onLoadingChanged((Boolean) obj); return Unit.INSTANCE;
            case 1:
                this.activity.onErrorChanged((Boolean) obj); return Unit.INSTANCE;
            case 2:
                this.activity.onDetailItemChanged((BritenixViewItem) obj); return Unit.INSTANCE;
            case 3:
                this.activity.onUnlockTaskTypeChanged((Integer) obj); return Unit.INSTANCE;
            case 4:
                this.activity.onResStatusChanged((Integer) obj); return Unit.INSTANCE;
            case 5:
                this.activity.onDownloadProgress((Integer) obj); return Unit.INSTANCE;
            default:
                this.activity.onEnterAdPermit((Boolean) obj); return Unit.INSTANCE;
        }
    }
}
