/*
 * Forwards Kotlin one-argument callbacks to DiyBackgroundFragment, one behaviour per branch. The
 * branches cover item clicks, status-page loading and error flags, the background list, download
 * and save results, and DiyBgAiItem updates. invoke casts its argument to the branch's type,
 * delegates to the fragment, its binding or its adapter, and returns Unit.
 */
package com.quaberia.diy.theme.res.bg;

import com.quaberia.diy.theme.ai.data.BgAiSaveResult;
import com.quaberia.diy.theme.ai.data.DiyBgAiItem;
import com.quaberia.diy.theme.res.bg.model.BgCurrentSaveResult;
import com.quaberia.diy.theme.res.bg.model.BgDownloadResult;
import com.bralerix.data.model.Item;

import com.quaberia.diy.theme.ai.DiyAiHelper;

import java.util.List;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

// Shared callback; branch selects which fragment handler runs.
public final class DiyBackgroundFragmentCallback implements Function1 {
    public final int branch;
    public final DiyBackgroundFragment fragment;

    public DiyBackgroundFragmentCallback(DiyBackgroundFragment diyBackgroundFragment, int branch) {
        this.branch = branch;
        this.fragment = diyBackgroundFragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.branch) {
            case 0:
                this.fragment.onItemClick((Item) value); return Unit.INSTANCE;
            case 1:
                this.fragment.getBinding().statusPage.setLoadingVisible((Boolean) value); return Unit.INSTANCE;
            case 2:
                this.fragment.getBinding().statusPage.setErrorVisible((Boolean) value); return Unit.INSTANCE;
            case 3:
                // The List cast is unchecked, so wrong element types only fail later, where
                // elements are read.
                this.fragment.setBackgroundList((List) value); return Unit.INSTANCE;
            case 4:
                this.fragment.onDownloadItems((BgDownloadResult) value); return Unit.INSTANCE;
            case 5:
                this.fragment.onSelectCurrentThemeItem((BgCurrentSaveResult) value); return Unit.INSTANCE;
            case 6:
                this.fragment.onSelectAiThemeItem((BgAiSaveResult) value); return Unit.INSTANCE;
            case 7:
                // Null items and items whose status is 0 are skipped, so the adapter receives only
                // non-zero statuses.
                DiyBgAiItem item = (DiyBgAiItem) value; if (item != null && item.getStatus() != 0) this.fragment.getBackgroundAdapter().updateAiStatus(item.getStatus()); return Unit.INSTANCE;
            default:
                // Ignores its argument and reads the current value of DiyAiHelper's generate item
                // instead. Nothing happens while that value is null.
                DiyBgAiItem generated = DiyAiHelper.INSTANCE.getGenerateItem().getValue(); if (generated != null) this.fragment.onBackgroundAiItemClick(generated); return Unit.INSTANCE;
        }
    }
}
