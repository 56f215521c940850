/*
 * Forwards Kotlin one-argument callbacks to DiyResBaseFragment and its header view. Depending on
 * the branch, invoke hides the header, passes a DiyBgAiItem to onGenerateItemChanged, or refreshes
 * the header's progress, and then returns Unit.
 */
package com.quaberia.diy.theme.res;

import com.quaberia.diy.theme.ai.data.DiyBgAiItem;

import com.bralerix.widget.ViewVisibilityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// Shared callback; branch selects which fragment handler runs.
public final class DiyResBaseFragmentCallback implements Function1 {
    public final int branch;
    public final DiyResBaseFragment fragment;

    public DiyResBaseFragmentCallback(DiyResBaseFragment diyResBaseFragment, int branch) {
        this.branch = branch;
        this.fragment = diyResBaseFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.branch) {
            case 0:
                // Only true hides the header; false leaves it unchanged and never shows it again.
                // A null value throws on unboxing.
                if ((Boolean) value) ViewVisibilityKt.gone(this.fragment.getBinding().headerView); return Unit.INSTANCE;
            case 1:
                this.fragment.onGenerateItemChanged((DiyBgAiItem) value); return Unit.INSTANCE;
            default:
                this.fragment.getBinding().headerView.refreshProgress((Integer) value); return Unit.INSTANCE;
        }
    }
}
