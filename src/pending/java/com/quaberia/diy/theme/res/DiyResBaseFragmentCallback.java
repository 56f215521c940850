package com.quaberia.diy.theme.res;

import com.quaberia.diy.theme.ai.data.DiyBgAiItem;

import kotlin.jvm.functions.Function1;

// Shared callback; branch selects which fragment handler runs.
public final class DiyResBaseFragmentCallback implements Function1 {
    public final int branch;
    public final DiyResBaseFragment fragment;

    /**
     * Branch selects the value type expected: 0 Boolean, 1 DiyBgAiItem, anything else Integer.
     */
    public DiyResBaseFragmentCallback(DiyResBaseFragment diyResBaseFragment, int branch) {
        this.branch = branch;
        this.fragment = diyResBaseFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A value of the wrong type for the chosen branch throws ClassCastException at the cast.
        switch (this.branch) {
            case 0:
                return DiyResBaseFragment.listen$lambda$12$lambda$4(this.fragment, (Boolean) obj);
            case 1:
                return DiyResBaseFragment.listen$lambda$12$lambda$8(this.fragment, (DiyBgAiItem) obj);
            // Null values pass through the casts unchanged, so the handlers see null as is.
            default:
                return DiyResBaseFragment.listen$lambda$12$lambda$10(this.fragment, (Integer) obj);
        }
    }
}
