package com.quaberia.diy.theme.res.font;

import androidx.recyclerview.widget.RecyclerView;

import com.quaberia.diy.theme.res.font.model.LoadFontResult;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Dispatches to one of the fragment's one-argument callbacks, chosen by action index.
public final class DiyFontFragmentAction1 implements Function1 {
    public final int action;
    public final DiyFontFragment fragment;

    public DiyFontFragmentAction1(DiyFontFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Indices 4 and above all handle the download result, so new actions must be added before
        // the default.
        switch (this.action) {
            case 0:
                return DiyFontFragment.bindAdapterToRecycler(this.fragment, (RecyclerView) value);
            case 1:
                return DiyFontFragment.applyLoadingVisible(this.fragment, (Boolean) value);
            case 2:
                return DiyFontFragment.applyErrorVisible(this.fragment, (Boolean) value);
            case 3:
                return DiyFontFragment.applyFontList(this.fragment, (List) value);
            default:
                return DiyFontFragment.handleDownloadResult(this.fragment, (LoadFontResult) value);
        }
    }
}
