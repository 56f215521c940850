package com.quaberia.diy.theme.res.effect;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;

// Dispatches to one of the fragment's one-argument callbacks, chosen by action index.
public final class DiyEffectFragmentAction1 implements Function1 {
    public final int action;
    public final DiyEffectFragment fragment;

    public DiyEffectFragmentAction1(DiyEffectFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Each index expects a specific argument type. A mismatched value fails with
        // ClassCastException. Index 5 and any unlisted value bind the adapter.
        switch (this.action) {
            case 0:
                return DiyEffectFragment.showLoading(this.fragment, (Boolean) value);
            case 1:
                return DiyEffectFragment.showError(this.fragment, (Boolean) value);
            case 2:
                return DiyEffectFragment.forwardButtonList(this.fragment, (List) value);
            case 3:
                return DiyEffectFragment.handleDownloadResult(this.fragment, (Pair) value);
            case 4:
                return DiyEffectFragment.handleItemClick(this.fragment, (ButtonEffectItem) value);
            default:
                return DiyEffectFragment.bindAdapter(this.fragment, (RecyclerView) value);
        }
    }
}
