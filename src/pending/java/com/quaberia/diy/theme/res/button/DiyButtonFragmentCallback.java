package com.quaberia.diy.theme.res.button;

import androidx.recyclerview.widget.RecyclerView;

import com.quaberia.diy.theme.res.button.model.DiyButtonItem;
import com.quaberia.diy.theme.res.button.model.LoadButtonResult;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Shared callback; branch selects which fragment handler runs.
public final class DiyButtonFragmentCallback implements Function1 {
    public final int branch;
    public final DiyButtonFragment fragment;

    /**
     * Branch picks handler and argument type; the adapter item click uses 0.
     */
    public DiyButtonFragmentCallback(DiyButtonFragment diyButtonFragment, int branch) {
        this.branch = branch;
        this.fragment = diyButtonFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every case casts its argument; a value of another type throws ClassCastException before
        // the handler runs.
        switch (this.branch) {
            case 0:
                return DiyButtonFragment.initAdapter$lambda$3$lambda$0(this.fragment, (DiyButtonItem) obj);
            case 1:
                // Branch 1 receives the RecyclerView itself rather than a data value.
                return DiyButtonFragment.observeData$lambda$1$lambda$2(this.fragment, (RecyclerView) obj);
            case 2:
                return DiyButtonFragment.initObserve$lambda$5$lambda$1(this.fragment, (Boolean) obj);
            case 3:
                return DiyButtonFragment.initObserve$lambda$5$lambda$2(this.fragment, (Boolean) obj);
            case 4:
                // The List cast is raw, so element types are only checked where the handler reads
                // them.
                return DiyButtonFragment.initObserve$lambda$5$lambda$3(this.fragment, (List) obj);
            // Branch 5 and any unlisted value expect a LoadButtonResult.
            default:
                return DiyButtonFragment.initObserve$lambda$5$lambda$4(this.fragment, (LoadButtonResult) obj);
        }
    }
}
